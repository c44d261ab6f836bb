// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement createNumeric(Number n) {
        return new JsonPrimitive(n);
    }

    public JsonElement createString(String s) {
        return new JsonPrimitive(s);
    }

    public JsonElement createBoolean(boolean b) {
        return new JsonPrimitive(b);
    }

    public JsonElement createList(Stream<JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> s) {
        JsonObject o = new JsonObject();
        s.forEach(p -> o.add(p.getFirst().getAsString(), p.getSecond()));
        return o;
    }

    public DataResult<Number> getNumberValue(JsonElement in) {
        // A JSON boolean is not a number here, whereas DataFixerUpper's JsonOps reads true as 1
        // and false as 0.
        return in.isJsonPrimitive() && in.getAsJsonPrimitive().isNumber()
                ? DataResult.success(in.getAsNumber()) : DataResult.error(() -> "Not a number: " + in);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement in) {
        return in.isJsonPrimitive() && in.getAsJsonPrimitive().isBoolean()
                ? DataResult.success(in.getAsBoolean()) : DynamicOps.super.getBooleanValue(in);
    }

    public DataResult<String> getStringValue(JsonElement in) {
        return in.isJsonPrimitive() && in.getAsJsonPrimitive().isString()
                ? DataResult.success(in.getAsString()) : DataResult.error(() -> "Not a string: " + in);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
        return in.isJsonArray()
                ? DataResult.success(in.getAsJsonArray().asList().stream()) : DataResult.error(() -> "Not a list: " + in);
    }

    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement in) {
        if (!in.isJsonObject()) return DataResult.error(() -> "Not a map: " + in);
        // JSON null values are passed on as JsonNull here, whereas DataFixerUpper's JsonOps hands
        // them on as null.
        return DataResult.success(in.getAsJsonObject().entrySet().stream()
                .map(e -> Pair.<JsonElement, JsonElement>of(new JsonPrimitive(e.getKey()), e.getValue())));
    }
}
