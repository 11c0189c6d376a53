/*
 * Stand-in for com.michael.corelib (not served by any registry): reads JSON into the fields named
 * by @JsonProperty (other fields by their own names), through Gson. Bad JSON gives null.
 */
package com.michael.corelib.internet.core.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.michael.corelib.internet.core.json.JsonProperty;

import java.lang.reflect.Field;

public class JsonUtils {
    private static final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            JsonProperty property = field.getAnnotation(JsonProperty.class);
            return property != null ? property.value() : field.getName();
        }
    }).create();

    public static <T> T parse(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
