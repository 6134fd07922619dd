package com.landabex.beike.framework.component.database;

/**
 * The kind of a batch request, carried in Message.what to DatabaseHandler.
 */
public enum DatabaseOption {
    OPTION_INSERT(1), OPTION_UPDATE(2), OPTION_REPLACE(3), OPTION_DELETE(4);

    public final int value;

    DatabaseOption(int value) {
	this.value = value;
    }

    public static DatabaseOption fromValue(int value) {
	for (DatabaseOption option : values()) {
	    if (option.value == value) return option;
	}
	throw new IllegalArgumentException("Unknown database option " + value);
    }
}
