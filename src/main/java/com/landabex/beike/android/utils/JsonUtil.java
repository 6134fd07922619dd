/*
 * Converts between objects and JSON with Gson, mapping camelCase fields to
 * lower_case_with_underscores keys, so userName becomes "user_name".
 */
package com.landabex.beike.android.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public abstract class JsonUtil {

    private final static Gson gsonSerializeNulls = buildGson(true);

    public static final Gson buildGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        if (serializeNulls) {
            builder.serializeNulls();
        }

        return builder.create();
    }

    private final static Gson gson = buildGson(false);

    public static final <V> V fromJson(String json, Class<V> cls) {
        // Both Gson instances parse alike, since serializeNulls affects only output.
        return gsonSerializeNulls.fromJson(json, cls);
    }

    public static final <V> V fromJson(String json, Type type) {
        return gsonSerializeNulls.fromJson(json, type);
    }

    public static final String toJson(Object value) {
        // By default null fields are written as explicit nulls, as in {"name":null}, instead of
        // being dropped.
        return toJson(value, true);
    }

    public static final String toJson(Object value, boolean serializeNulls) {
        return serializeNulls ? gsonSerializeNulls.toJson(value) : gson.toJson(value);
    }

}
