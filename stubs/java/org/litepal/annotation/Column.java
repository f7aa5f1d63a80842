// Stand-in for LitePal 1.x (org.litepal, not served): column options read when a table is created.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LitePal's Column also has unique(), which this stub lacks.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    // An empty value means the column has no DEFAULT clause.
    String defaultValue() default "";

    boolean nullable() default true;

    // An ignored field gets no column and is neither written nor read.
    boolean ignore() default false;
}
