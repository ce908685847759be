/*
 * Gson deserializer that unwraps an envelope: when the top object has a "reponse" member, it
 * parses that member, or its "Commandes" child if present, into the requested type; otherwise it
 * parses the whole element. Parsing uses a fresh Gson without this adapter, so the nested parse
 * does not call back into this method.
 */
package app.fenririx.com.managers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class Converter<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Gson parser = new Gson();

        T res = null;
        try {
            JsonObject jobj = json.getAsJsonObject();

            JsonElement body = jobj.get("reponse");

            if (body != null) {

                JsonElement commandesElement = body.getAsJsonObject().get("Commandes");

                if (commandesElement != null) {
                    res = parser.fromJson(commandesElement, typeOfT);
                } else {
                    res = parser.fromJson(body, typeOfT);
                }
            } else {
                res = parser.fromJson(json, typeOfT);
            }

        } catch (IllegalStateException e) {
            res = parser.fromJson(json, typeOfT);           // Not a JSON object

        } catch (Exception e) {
            res = parser.fromJson(json, typeOfT);
        }
        return res;
    }
}
