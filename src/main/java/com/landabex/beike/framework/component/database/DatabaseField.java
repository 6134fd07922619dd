package com.landabex.beike.framework.component.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Representative a database field, this field can be saved into a database.
 * You can define the column information of this field in database, like "column name", "not empty or null",
 * "primary key", "index", and so on.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DatabaseField {

    /**
     * The column name used in database.
     */
    String columnName() default "";

    /**
     * Automatically generate the value.
     */
    boolean generatedId() default false;

    /**
     * Column can have null value or not.
     */
    boolean canBeNull() default true;

    /**
     * A primary key.
     */
    boolean primaryKey() default false;

    /**
     * Adds an index to the SQL table for this field.
     */
    boolean index() default false;

    /**
     * Defines a uniqueness constraint on the column.
     */
    boolean unique() default false;

}
