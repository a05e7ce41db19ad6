package com.vicpin.butcherknife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class:  BindDate
 * <p></p>
 * Use this annotation to bind an attribute of type long to a TextView.
 * Parameter <code>format</code> should be a String resource that has the DateFormat pattern to use.
 * Parameter <code>template</code> should be a String resource and you should set it only if you are using
 * ButcherKnife as text tools. In this case, annotated attribute should contain the key to search for that
 * template inside XML.
 * Optional parameter <code>visibilityIfEmpty</code> is used to indicate the visibility of the view if the bind attribute
 * has not a valid value.
 *
 * USAGE:
 *
 * &#64;BindDate(id = R.id.text_view,
 *           <p>     format = R.string.date_format</p>
 *           <p>     if using ButcherKnife text tools: template = bk_R.template.template_key)</p> long myAtt;
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface BindDate {
    // Required id of the TextView that shows the long value.
    int id();
    // Required String resource holding the DateFormat pattern; there is no default.
    int format();
    // Stays 0 unless text tools are used; then the field holds the template key.
    int template() default 0;
    // Visibility used when the field has no valid value; 0 when not given.
    int visibilityIfEmpty() default 0;
}
