package com.vicpin.butcherknife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class:  BindBool
 * <p/>
 * Use this annotation to bind an attribute to a compound button: should be a Switch or a CheckBox.
 * Optional attribute <code>observeChanges</code> will specify if change in view should trigger change in annotated attribute or not.
 * Set <code>true</code> if you will like to execute an action when the view has changed, or set <code>false</code> if you don't
 * care about changes in the view.
 * By default <code>toggleOnClick</code> value is false, you should set to true if you will like to toggle view when clicked.
 *
 * USAGE:
 *
 * &#64;BindBool(id = R.id.checkBox, observeChanges = true) boolean checkBoxBoolean;
 * &#64;BindBool(id = R.id.checkBox2) boolean checkBoxBoolean2;
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface BindBool {
    // Required resource id of the compound button. CLASS retention keeps these values out of reach
    // of runtime reflection.
    int id();
    // Left false, changes made in the view are not carried back to the field.
    boolean observeChanges() default false;
    // Off by default; the view is toggled on click only when set true.
    boolean toggleOnClick() default false;
}
