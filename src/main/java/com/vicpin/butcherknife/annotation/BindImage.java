package com.vicpin.butcherknife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class:  BindImage
 * <p>
 *
 * Use this annotation to bind an attribute as an image source.
 * Parameter <code>placeholder</code> must be a resource drawable to use as placeholder while image is loading.
 * By default image will be cropped, if it's not desired, set <code>cropped</code> to false.
 * If the annotated attribute refers to a file, set <code>isFile</code> to true.
 * By default the shape of the image is rectangular, if you will like to crop it into a circle, set <code>isCircle</code> to true.
 * If you will like to specify the corner type, corner radius or corner margin, you could use <code>cornerType</code>,
 * <code>cornerRadius</code> and <code>cornerMargin</code> parameters.
 * You can also indicate the visibility (if not valid) using <code>visibilityIfEmpty</code> parameter.
 *
 * USAGE:
 *
 * &#64;BindImage(id = R.id.image,
 *            <p>            placeholder = R.drawable.placeholder,</p>
 *            <p>            cropped = false)</p> String myAtt;
 * &#64;BindImage(id = R.id.image, isFile = true)
 * File myAtt;
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface BindImage {
    // Only id is required; every other member has a default.
    int id();
    // 0 when no placeholder drawable is given.
    int placeholder() default 0;
    // Cropping is on unless set to false.
    boolean cropped() default true;
    // Set true when the field refers to a file, for example a File field.
    boolean isFile() default false;
    // Rectangular unless set true.
    boolean isCircle() default false;
    // Corner settings: type defaults to ALL; radius and margin default to 0.
    CornerType cornerType() default CornerType.ALL;
    int cornerRadius() default 0;
    int cornerMargin() default 0;
    int visibilityIfEmpty() default 0;
}
