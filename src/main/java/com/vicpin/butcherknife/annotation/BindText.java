package com.vicpin.butcherknife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class:  BindText
 * <p/>
 * Use this annotation to bind an attribute to a text in a TextView or an EditText.
 * Optional parameter <code>template</code> should be a String resource and you should set it only if you are using
 * ButcherKnife as text tools. In this case, annotated attribute should contain the key to search for that
 * template inside XML.
 * Optional parameter <code>visibilityIfEmpty</code> is used to indicate the visibility of the view if the bind attribute
 * is not a valid string.
 * Optional parameter <code>isHtml</code> is used to interpret text as HTML.
 * Optional parameter <code>observeChanges</code> will specify if change in view should trigger change in annotated attribute or not.
 * Set <code>true</code> if you will like to execute an action when the view has changed, or set <code>false</code> if you don't
 * care about changes in the view.
 *
 *
 * USAGE:
 *
 * &#64;BindText(id = R.id.text,
 *            <p>            template = bk_R.template.template_key) </p> String myAtt;
 * &#64;BindText(id = R.id.text,
 *            <p>            template = bk_R.template.template_key,</p>
 *            <p>            isHtml = true) </p> String myAtt;
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface BindText {
    // Required id of a TextView or EditText; the only member without a default.
    int id();
    // Stays 0 unless text tools are used; then the field holds the key for the template in XML.
    int template() default 0;
    // Visibility applied when the field is not a valid string.
    int visibilityIfEmpty() default 0;
    // When true, the text is interpreted as HTML.
    boolean isHtml() default false;
    // Off by default; set true so view changes update the field.
    boolean observeChanges() default false;
}
