/*
 * Stand-in for the AppDynamics runtime's JsonWriter (a monitoring service's SDK that no registry
 * here serves): hands on to gson's JsonWriter, with the write errors made unchecked as its callers
 * expect.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class JsonWriter {
    private final com.google.gson.stream.JsonWriter writer;

    public JsonWriter(Writer out) {
        writer = new com.google.gson.stream.JsonWriter(out);
    }

    private interface Write {
        void run() throws IOException;
    }

    private JsonWriter write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public JsonWriter beginObject() {
        return write(writer::beginObject);
    }

    public JsonWriter endObject() {
        return write(writer::endObject);
    }

    public JsonWriter beginArray() {
        return write(writer::beginArray);
    }

    public JsonWriter endArray() {
        return write(writer::endArray);
    }

    public JsonWriter name(String name) {
        return write(() -> writer.name(name));
    }

    public JsonWriter value(String value) {
        return write(() -> writer.value(value));
    }

    public JsonWriter value(long value) {
        return write(() -> writer.value(value));
    }
}
