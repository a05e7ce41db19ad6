package com.vicpin.butcherknife.annotation;

/**
 * Class:  CornerType
 * <p/>
 * Corners of an image that <code>BindImage</code> rounds with its <code>cornerRadius</code> and <code>cornerMargin</code>.
 * <code>ALL</code>, the default, rounds every corner; the others round a single one.
 *
 * USAGE:
 *
 * &#64;BindImage(id = R.id.image, cornerType = CornerType.TOP_LEFT, cornerRadius = 8) String myAtt;
 */
public enum CornerType {
    // Every corner.
    ALL,
    // One corner each.
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
