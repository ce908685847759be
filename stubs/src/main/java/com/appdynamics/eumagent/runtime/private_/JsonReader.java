/*
 * Stand-in for the AppDynamics runtime's JsonReader (a monitoring service's SDK that no registry
 * here serves): a pull reader of JSON. Read errors are unchecked, as its callers expect.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public class JsonReader {
    private static final int NONE = 0, BEGIN_OBJECT = 1, END_OBJECT = 2, BEGIN_ARRAY = 3, END_ARRAY = 4,
            NAME = 5, STRING = 6, LITERAL = 7, END_DOCUMENT = 8;
    private static final String[] TOKENS = {"NONE", "BEGIN_OBJECT", "END_OBJECT", "BEGIN_ARRAY",
            "END_ARRAY", "NAME", "STRING", "LITERAL", "END_DOCUMENT"};
    private static final int EMPTY_ARRAY = 1, NONEMPTY_ARRAY = 2, EMPTY_OBJECT = 3, DANGLING_NAME = 4,
            NONEMPTY_OBJECT = 5, EMPTY_DOCUMENT = 6, NONEMPTY_DOCUMENT = 7;

    private final Reader in;
    private int pushedBack = -2;
    private int pos;
    private int lineStart;

    private int peeked = NONE;
    private int lineNumber;
    private int[] stack = new int[32];
    private int stackSize;
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];

    public JsonReader(Reader in) {
        this.in = in;
        push(EMPTY_DOCUMENT);
    }

    private void push(int scope) {
        if (stackSize == stack.length) {
            throw new IllegalStateException("Nesting too deep at " + getPath());
        }
        stack[stackSize++] = scope;
    }

    private int read() {
        int c;
        if (pushedBack != -2) {
            c = pushedBack;
            pushedBack = -2;
        } else {
            try {
                c = in.read();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (c != -1) {
            pos++;
            if (c == '\n') {
                lineNumber++;
                lineStart = pos;
            }
        }
        return c;
    }

    private void unread(int c) {
        if (c != -1) {
            pos--;
        }
        pushedBack = c;
    }

    private int nextNonWhitespace() {
        int c = read();
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            c = read();
        }
        return c;
    }

    private IllegalStateException syntaxError(String message) {
        return new IllegalStateException(message + " at line " + (lineNumber + 1) + " column " + getColumn()
                + " path " + getPath());
    }

    private int doPeek() {
        int scope = stack[stackSize - 1];
        int c;
        if (scope == EMPTY_ARRAY || scope == NONEMPTY_ARRAY) {
            stack[stackSize - 1] = NONEMPTY_ARRAY;
            c = nextNonWhitespace();
            if (c == ']') {
                return peeked = END_ARRAY;
            }
            if (scope == NONEMPTY_ARRAY) {
                if (c != ',') {
                    throw syntaxError("Unterminated array");
                }
            } else {
                unread(c);
            }
        } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            stack[stackSize - 1] = DANGLING_NAME;
            c = nextNonWhitespace();
            if (c == '}') {
                return peeked = END_OBJECT;
            }
            if (scope == NONEMPTY_OBJECT) {
                if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
                c = nextNonWhitespace();
            }
            if (c != '"') {
                throw syntaxError("Expected name");
            }
            return peeked = NAME;
        } else if (scope == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            if (nextNonWhitespace() != ':') {
                throw syntaxError("Expected ':'");
            }
        } else if (scope == EMPTY_DOCUMENT) {
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else {
            c = nextNonWhitespace();
            if (c == -1) {
                return peeked = END_DOCUMENT;
            }
            throw syntaxError("Expected end of document");
        }
        c = nextNonWhitespace();
        switch (c) {
            case '{':
                return peeked = BEGIN_OBJECT;
            case '[':
                return peeked = BEGIN_ARRAY;
            case '"':
                return peeked = STRING;
            case -1:
                throw syntaxError("End of input");
            default:
                unread(c);
                return peeked = LITERAL;
        }
    }

    private int peekCode() {
        return peeked != NONE ? peeked : doPeek();
    }

    private void expect(int token) {
        if (peekCode() != token) {
            throw syntaxError("Expected " + TOKENS[token] + " but was " + peek());
        }
        peeked = NONE;
    }

    /**
     * The rest of a string whose opening quote was read, with its escapes resolved.
     */
    private String readQuoted() {
        StringBuilder sb = new StringBuilder();
        for (int c = read(); c != '"'; c = read()) {
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) read();
                        }
                        sb.append((char) Integer.parseInt(new String(hex), 16));
                        break;
                    default: sb.append((char) c);
                }
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private String readLiteral() {
        StringBuilder sb = new StringBuilder();
        for (int c = read(); ; c = read()) {
            if (c == -1 || c == ',' || c == '}' || c == ']' || c == ':' || c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                unread(c);
                return sb.toString();
            }
            sb.append((char) c);
        }
    }

    public String peek() {
        return TOKENS[peekCode()];
    }

    public void beginArray() {
        expect(BEGIN_ARRAY);
        push(EMPTY_ARRAY);
        pathIndices[stackSize - 1] = 0;
    }

    public void endArray() {
        expect(END_ARRAY);
        stackSize--;
        pathIndices[stackSize - 1]++;
    }

    public void beginObject() {
        expect(BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public void endObject() {
        expect(END_OBJECT);
        stackSize--;
        pathNames[stackSize] = null;
        pathIndices[stackSize - 1]++;
    }

    public boolean hasNext() {
        int p = peekCode();
        return p != END_OBJECT && p != END_ARRAY && p != END_DOCUMENT;
    }

    public String nextName() {
        expect(NAME);
        String name = readQuoted();
        pathNames[stackSize - 1] = name;
        return name;
    }

    public String nextString() {
        int p = peekCode();
        if (p != STRING && p != LITERAL) {
            throw syntaxError("Expected a string but was " + peek());
        }
        peeked = NONE;
        String value = p == STRING ? readQuoted() : readLiteral();
        pathIndices[stackSize - 1]++;
        return value;
    }

    public void skipValue() {
        int depth = 0;
        do {
            int p = peekCode();
            peeked = NONE;
            if (p == BEGIN_ARRAY) {
                push(EMPTY_ARRAY);
                depth++;
            } else if (p == BEGIN_OBJECT) {
                push(EMPTY_OBJECT);
                depth++;
            } else if (p == END_ARRAY || p == END_OBJECT) {
                stackSize--;
                depth--;
            } else if (p == NAME || p == STRING) {
                readQuoted();
            } else if (p == LITERAL) {
                readLiteral();
            } else {
                throw syntaxError("Expected a value but was " + TOKENS[p]);
            }
        } while (depth != 0);
        pathIndices[stackSize - 1]++;
        pathNames[stackSize - 1] = "null";
    }

    private int getColumn() {
        return pos - lineStart + 1;
    }

    public String getPath() {
        StringBuilder path = new StringBuilder("$");
        for (int i = 0; i < stackSize; i++) {
            if (stack[i] == EMPTY_ARRAY || stack[i] == NONEMPTY_ARRAY) {
                path.append('[').append(pathIndices[i]).append(']');
            } else if ((stack[i] == DANGLING_NAME || stack[i] == NONEMPTY_OBJECT) && pathNames[i] != null) {
                path.append('.').append(pathNames[i]);
            }
        }
        return path.toString();
    }
}
