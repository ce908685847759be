/*
 * Stand-in for the app's back end (an OAuth/config portal and a REST service that can't be had
 * here), on the JDK's HTTP server. It answers the calls of FlyClient from the catalogue in
 * catalogue.json: sign-in with the client credentials, programs, categories, stores, product
 * configuration and quotations, the recorded quotation's document, and a placeholder image for
 * any media address (one solid colour chosen from the image's name). Every address it hands out
 * points back at itself.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=stubs.backend.BackendServer [-Dexec.args=PORT]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Serves every request from one handler that routes by path. Paths under /media/ and /devis/ need
 * no token. A POST to /oauth/authorization checks the client credentials against the catalogue and
 * issues a bearer token. Each /rest/ call needs an Authorization header equal to "Bearer " plus an
 * issued token. The config sent at sign-in gets its service addresses rebuilt from the request's
 * Host header. Issued tokens, configured products and recorded quotations are kept only in memory,
 * so they are lost when the process stops, and no token is ever removed.
 */
public class BackendServer {
    private static final String[] REQUIRED_QUOTATION_FIELDS = {"idProduit", "civilite", "nom", "prenom", "email",
            "magasin", "address", "ville", "pays", "telephone", "cpostal", "quantite"};

    private final HttpServer server;
    private final JsonObject catalogue;
    /**
     * Holds each accepted header value with its "Bearer " prefix, so a request passes only when
     * its whole Authorization header matches one entry.
     */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Each configured product: its id and its category with the value chosen for each attribute. */
    private final Map<String, Integer> productIds = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> productSelections = new HashMap<>();
    private final List<JsonObject> quotations = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(BackendServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in back end running; config address: " + backend.getConfigUrl());
    }

    public String getConfigUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/oauth/authorization";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/media/")) {
                send(exchange, 200, "image/png", placeholderImage(path.substring("/media/".length())));
            } else if (path.startsWith("/devis/")) {
                document(exchange, path.substring("/devis/".length()));
            } else if (path.equals("/oauth/authorization") && "POST".equals(exchange.getRequestMethod())) {
                signIn(exchange, base);
            } else if (!path.startsWith("/rest/")) {
                error(exchange, 404, "Adresse inconnue : " + path);
            } else if (!tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
                error(exchange, 401, "Accès refusé : jeton absent ou invalide.");
            } else {
                rest(exchange, path.substring("/rest/".length()), base);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, "Erreur du serveur : " + e);
        }
    }

    private void signIn(HttpExchange exchange, String base) throws IOException {
        Map<String, String> form = parameters(body(exchange));
        JsonObject client = catalogue.getAsJsonObject("client");
        if (!"client_credentials".equals(form.get("grant_type"))
                || !client.get("client_id").getAsString().equals(form.get("client_id"))
                || !client.get("client_secret").getAsString().equals(form.get("client_secret"))) {
            error(exchange, 401, "Identifiants du client refusés.");
            return;
        }
        String token = java.util.UUID.randomUUID().toString();
        tokens.add("Bearer " + token);

        JsonObject config = catalogue.getAsJsonObject("config").deepCopy();
        config.addProperty("url_ws_get_list_programme", base + "rest/programmes");
        config.addProperty("url_ws_get_list_categorie", base + "rest/categories");
        config.addProperty("url_ws_get_config_produit", base + "rest/produit");
        config.addProperty("url_ws_get_list_magasin", base + "rest/magasins");
        config.addProperty("url_ws_validate_devis", base + "rest/devis");
        config.addProperty("url_depot_media", base + "media/");
        config.addProperty("url_site_fr", base);
        JsonObject answer = new JsonObject();
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("access_token", token);
        answer.add("config", config);
        json(exchange, 200, answer);
    }

    private void rest(HttpExchange exchange, String call, String base) throws IOException {
        Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
        switch (call) {
            case "programmes": {
                JsonArray programs = new JsonArray();
                for (JsonElement program : catalogue.getAsJsonArray("programmes")) {
                    programs.add(without(program.getAsJsonObject(), "categories"));
                }
                json(exchange, 200, wrapped(programs));
                break;
            }
            case "categories": {
                JsonObject program = program(number(query.get("idProgramme")));
                if (program == null) {
                    error(exchange, 404, "Programme inconnu.");
                    return;
                }
                JsonArray categories = new JsonArray();
                for (JsonElement category : program.getAsJsonArray("categories")) {
                    categories.add(without(category.getAsJsonObject(), "produit"));
                }
                json(exchange, 200, wrapped(categories));
                break;
            }
            case "magasins":
                json(exchange, 200, wrapped(catalogue.getAsJsonArray("magasins")));
                break;
            case "produit":
                product(exchange, query);
                break;
            case "devis":
                quotation(exchange, base);
                break;
            default:
                error(exchange, 404, "Service inconnu : " + call);
        }
    }

    private void product(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject program = program(number(query.get("idProgramme")));
        JsonObject category = null;
        if (program != null) {
            for (JsonElement c : program.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("idValeur").getAsInt() == number(query.get("idCategorie"))) {
                    category = c.getAsJsonObject();
                }
            }
        }
        if (category == null) {
            error(exchange, 404, "Catégorie inconnue.");
            return;
        }
        JsonObject definition = category.getAsJsonObject("produit");
        List<JsonObject> attributes = new ArrayList<>();
        for (JsonElement name : definition.getAsJsonArray("attributs")) {
            attributes.add(catalogue.getAsJsonObject("attributs").getAsJsonObject(name.getAsString()));
        }

        // The values of the product named by idProduit are kept where this category has the same
        // attribute; the others take the attribute's first value. Then the chosen value and the
        // optional one are applied.
        Map<Integer, Integer> previous = productSelections.get(number(query.get("idProduit")));
        Map<Integer, Integer> selection = new LinkedHashMap<>();
        for (JsonObject attribute : attributes) {
            int id = attribute.get("idAttribut").getAsInt();
            Integer value = previous != null ? previous.get(id) : null;
            selection.put(id, value != null && valueOf(attribute, value) != null ? value
                    : attribute.getAsJsonArray("valeurs").get(0).getAsJsonObject().get("idValeur").getAsInt());
        }
        choose(attributes, selection, query.get("idAttribut"), query.get("idOption"));
        choose(attributes, selection, query.get("idAttributOptionnel"), query.get("idOptionOptionnel"));

        // The key joins the category id and the selection's text, for example "12 {3=7, 4=9}". The
        // same category with the same values always gets back the same id. A new combination gets
        // 1001 plus the number of ids so far, so the first one is 1001.
        String key = category.get("idValeur").getAsInt() + " " + selection;
        int idProduct;
        synchronized (productIds) {
            if (!productIds.containsKey(key)) {
                productIds.put(key, 1001 + productIds.size());
                productSelections.put(productIds.get(key), selection);
            }
            idProduct = productIds.get(key);
        }

        double price = definition.get("prix").getAsDouble();
        double eco = definition.get("prixRep").getAsDouble();
        List<String> valueNames = new ArrayList<>();
        StringBuilder image = new StringBuilder("prod_" + category.get("idValeur").getAsInt());
        JsonArray listAttributes = new JsonArray();
        for (JsonObject attribute : attributes) {
            int id = attribute.get("idAttribut").getAsInt();
            JsonObject chosen = valueOf(attribute, selection.get(id));
            price += chosen.get("prix").getAsDouble();
            valueNames.add(chosen.get("nom").getAsString());
            image.append('_').append(selection.get(id));

            JsonObject out = new JsonObject();
            out.addProperty("idAttribut", id);
            out.addProperty("nom", attribute.get("nom").getAsString());
            out.addProperty("isAttributOption", attribute.has("isAttributOption"));
            out.addProperty("idSelectedValeur", selection.get(id));
            out.addProperty("nomSelectedValeur", chosen.get("nom").getAsString());
            JsonArray values = new JsonArray();
            for (JsonElement v : attribute.getAsJsonArray("valeurs")) {
                JsonObject value = v.getAsJsonObject().deepCopy();
                value.addProperty("idAttribut", id);
                value.addProperty("idValeurStr", value.get("idValeur").getAsString());
                value.addProperty("image", "val_" + value.get("idValeur").getAsInt());
                value.addProperty("prixFrm", money(value.get("prix").getAsDouble()));
                value.addProperty("afficherPrix", true);
                value.addProperty("isAttributOption", attribute.has("isAttributOption"));
                values.add(value);
            }
            out.add("listValeurs", values);
            listAttributes.add(out);
        }

        JsonObject product = new JsonObject();
        product.addProperty("idProduit", idProduct);
        String[] categoryName = new Gson().fromJson(category.get("nomEclate"), String[].class);
        String details = String.join(", ", valueNames);
        product.addProperty("nom", categoryName[0] + " " + categoryName[1] + " - " + details);
        product.add("nomEclate", new Gson().toJsonTree(new String[]{categoryName[0], categoryName[1] + " - " + details}));
        product.addProperty("prix", price);
        product.addProperty("prixRep", eco);
        product.addProperty("prixFrm", money(price));
        product.addProperty("prixRepFrm", money(eco));
        product.addProperty("image", image.toString());
        product.addProperty("tailleImage", "wid=600");
        JsonArray secondary = new JsonArray();
        int images = definition.get("images").getAsInt();
        // With one image or none the list stays empty. With 3 it holds the base name followed by
        // _1, _2 and _3.
        for (int i = 1; images > 1 && i <= images; i++) {
            secondary.add(image + "_" + i);
        }
        product.add("listImagesSecondaires", secondary);
        for (String dimension : new String[]{"hauteur", "largeur", "profondeur", "profondeurDeplie"}) {
            product.addProperty(dimension, definition.get(dimension).getAsDouble());
            product.addProperty(dimension + "Frm", definition.get(dimension).getAsString());
        }
        product.addProperty("nbreColis", definition.get("nbreColis").getAsInt());
        product.addProperty("poids", definition.get("poids").getAsDouble());
        product.addProperty("poidsFrm", money(definition.get("poids").getAsDouble()));
        // One price, eco price, package count and weight per quantity tier.
        JsonArray prices = new JsonArray(), ecos = new JsonArray(), packages = new JsonArray(), weights = new JsonArray();
        for (int quantity = 1; quantity <= catalogue.get("quantites").getAsInt(); quantity++) {
            prices.add(money(price * quantity));
            ecos.add(money(eco * quantity));
            packages.add(String.valueOf(definition.get("nbreColis").getAsInt() * quantity));
            weights.add(money(definition.get("poids").getAsDouble() * quantity));
        }
        product.add("listPrixFrm", prices);
        product.add("listPrixRepFrm", ecos);
        product.add("listNbreColisFrm", packages);
        product.add("listPoidsFrm", weights);
        if (definition.has("promo")) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("idPromotion", 1);
            promotion.addProperty("libelle", "Promotion");
            promotion.addProperty("picto", definition.get("promo").getAsString());
            product.add("promotionBeanVo", promotion);
        }
        product.add("listAttributValeur", listAttributes);
        json(exchange, 200, product);
    }

    private void quotation(HttpExchange exchange, String base) throws IOException {
        JsonObject quotation = new JsonParser().parse(body(exchange)).getAsJsonObject();
        List<String> missing = new ArrayList<>();
        for (String field : REQUIRED_QUOTATION_FIELDS) {
            if (!quotation.has(field) || quotation.get(field).isJsonNull() || quotation.get(field).getAsString().trim().isEmpty()) {
                missing.add(field);
            }
        }
        if (!missing.isEmpty()) {
            error(exchange, 400, "Champs obligatoires manquants : " + String.join(", ", missing));
            return;
        }
        String number;
        synchronized (quotations) {
            quotations.add(quotation);
            // The number is the quotation's 1-based position in the list, so the first one
            // recorded is "1" and /devis/1 finds it again.
            number = String.valueOf(quotations.size());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("numeroDevis", number);
        answer.addProperty("urlDevis", base + "devis/" + number);
        json(exchange, 200, answer);
    }

    /** The recorded quotation as an HTML page. */
    private void document(HttpExchange exchange, String number) throws IOException {
        JsonObject quotation;
        synchronized (quotations) {
            int index = number(number) - 1;
            quotation = index >= 0 && index < quotations.size() ? quotations.get(index) : null;
        }
        if (quotation == null) {
            error(exchange, 404, "Devis inconnu.");
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Devis n° " + number + "</h1><table>");
        for (Map.Entry<String, JsonElement> field : quotation.entrySet()) {
            html.append("<tr><th>").append(escape(field.getKey())).append("</th><td>")
                    .append(escape(field.getValue().isJsonNull() ? "" : field.getValue().getAsString())).append("</td></tr>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject program(int idCategorieProduit) {
        for (JsonElement program : catalogue.getAsJsonArray("programmes")) {
            if (program.getAsJsonObject().get("idCategorieProduit").getAsInt() == idCategorieProduit) {
                return program.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject valueOf(JsonObject attribute, int idValue) {
        for (JsonElement value : attribute.getAsJsonArray("valeurs")) {
            if (value.getAsJsonObject().get("idValeur").getAsInt() == idValue) {
                return value.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sets the attribute's value when both ids name a value of one of the product's attributes. */
    private static void choose(List<JsonObject> attributes, Map<Integer, Integer> selection, String idAttribute, String idValue) {
        for (JsonObject attribute : attributes) {
            int id = attribute.get("idAttribut").getAsInt();
            if (id == number(idAttribute) && valueOf(attribute, number(idValue)) != null) {
                selection.put(id, number(idValue));
            }
        }
    }

    /**
     * Null, blank or non-integer text gives -1. For example, a missing idProgramme makes program()
     * look for id -1.
     */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Uses a comma as the decimal separator and always two decimals, so 12.5 becomes "12,50".
     */
    private static String money(double amount) {
        return String.format(Locale.FRANCE, "%.2f", amount);
    }

    private static JsonObject without(JsonObject object, String member) {
        JsonObject copy = object.deepCopy();
        copy.remove(member);
        return copy;
    }

    /** Lists go out inside "reponse" under "Commandes", the envelope that the app's Converter unwraps. */
    private static JsonObject wrapped(JsonArray list) {
        JsonObject inner = new JsonObject();
        inner.add("Commandes", list);
        JsonObject answer = new JsonObject();
        answer.add("reponse", inner);
        return answer;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parameters(String encoded) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                parameters.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return parameters;
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("Code", String.valueOf(status));
        error.addProperty("Message", message);
        error.addProperty("Detail", "");
        json(exchange, status, error);
    }

    /**
     * A small solid square whose colour comes from the image's name: the same name always gets the
     * same light colour, different names (mostly) different ones, none of them grey.
     */
    private static byte[] placeholderImage(String name) throws IOException {
        // The name's hash, its bits mixed so that names a letter apart get hues far apart.
        int hash = name.hashCode();
        hash = (hash ^ (hash >>> 16)) * 0x85EBCA6B;
        hash = (hash ^ (hash >>> 13)) * 0xC2B2AE35;
        float hue = ((hash ^ (hash >>> 16)) >>> 8) / (float) (1 << 24);
        int colour = Color.HSBtoRGB(hue, 0.5f, 0.9f);
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void json(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
