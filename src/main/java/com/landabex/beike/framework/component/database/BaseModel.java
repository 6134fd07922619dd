package com.landabex.beike.framework.component.database;

/**
 * Base of the models stored by DatabaseHelper; the columns come from the DatabaseField fields of
 * the subclass.
 */
public abstract class BaseModel extends DatabaseModel {
}
