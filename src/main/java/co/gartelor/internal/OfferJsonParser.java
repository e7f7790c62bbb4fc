/*
 * Turns kotlinx JSON objects from offer data into TaskInfo, CoinReward and GartelorMoney values.
 * Parsing is all-or-nothing: parseTaskList calls parseTask for each element, parseTask calls
 * parseCoins, and parseCoins calls parseMoney twice. A missing or mistyped required field at any
 * level makes that level, and every caller above it, return null. The parseString, parseLong and
 * parseDouble helpers check the JSON type of one key and return null instead of throwing.
 */
package co.gartelor.internal;

import co.gartelor.sdk.api.GartelorMoney;
import co.gartelor.sdk.api.GartelorTaskProgress;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class OfferJsonParser {
    /**
     * Fixed two-entry set of action names; contains checks are exact and case-sensitive.
     */
    public static final Set webActions = SetsKt.setOf("openWebview", "openBrowser");

    /**
     * Requires id, kind and title as JSON strings and a reward object that parses fully; returns
     * null as soon as any of these is missing.
     */
    public static final TaskInfo parseTask(JsonObject jsonObject) {
        String id = parseString(jsonObject, "id");
        if (id == null) {
            return null;
        }
        String kind = parseString(jsonObject, "kind");
        if (kind == null) {
            return null;
        }
        String title = parseString(jsonObject, "title");
        if (title == null) {
            return null;
        }
        JsonObject rewardObject = jsonObject.get("reward") instanceof JsonObject ? (JsonObject) jsonObject.get("reward") : null;
        CoinReward coinReward = rewardObject != null ? parseCoins(rewardObject) : null;
        if (coinReward == null) {
            return null;
        }
        JsonObject progressObject = jsonObject.get("progress") instanceof JsonObject ? (JsonObject) jsonObject.get("progress") : null;
        GartelorTaskProgress gartelorTaskProgress = null;
        // Progress is optional and is built only when both value and target parse, so
        // {"value":3,"target":"10"} gives no progress but the task is still returned.
        if (progressObject != null) {
            Long value = parseLong(progressObject, "value");
            if (value != null) {
                Long target = parseLong(progressObject, "target");
                if (target != null) {
                    gartelorTaskProgress = new GartelorTaskProgress(value.longValue(), target.longValue());
                }
            }
        }
        String rewardDropsAt = parseString(jsonObject, "rewardDropsAt");
        // An empty rewardDropsAt string is stored as null, the same as an absent one.
        return new TaskInfo(id, kind, title, coinReward, gartelorTaskProgress,
                rewardDropsAt != null && rewardDropsAt.length() > 0 ? rewardDropsAt : null);
    }

    public static final GartelorMoney parseMoney(JsonObject jsonObject) {
        JsonElement amountElement = jsonObject.get("amount");
        JsonPrimitive amount = amountElement instanceof JsonPrimitive ? (JsonPrimitive) amountElement : null;
        if (amount == null) {
            return null;
        }
        // Numbers and quoted strings are both accepted; JSON null has the content "null", which
        // BigDecimal rejects, so it yields null.
        String content = amount.getContent();
        if (content == null) {
            return null;
        }
        // An amount that is not a valid decimal yields no money value.
        BigDecimal value;
        try {
            value = DecimalConstants.normalize(new BigDecimal(content));
        } catch (Throwable e) {
            value = null;
        }
        if (value == null) {
            return null;
        }
        String currency = parseString(jsonObject, "currency");
        if (currency == null) {
            return null;
        }
        // Currency is uppercased with Locale.ROOT so the result does not depend on the device
        // locale; for example "usd" becomes "USD".
        return new GartelorMoney(value, currency.toUpperCase(Locale.ROOT));
    }

    public static final CoinReward parseCoins(JsonObject jsonObject) {
        JsonElement coinsElement = jsonObject.get("coins");
        JsonPrimitive coins = coinsElement instanceof JsonPrimitive ? (JsonPrimitive) coinsElement : null;
        // Coins must be an unquoted integer: a quoted "5" or a fraction like 5.5 returns null,
        // while negative integers pass, unlike in parseLong.
        if (coins != null && coins.isString()) {
            coins = null;
        }
        Long coinCount = coins != null ? StringsKt.toLongOrNull(coins.getContent()) : null;
        if (coinCount == null) {
            return null;
        }
        // Both the player-currency amount and the USD amount are required; if either fails, the
        // whole reward is discarded.
        JsonObject moneyObject = jsonObject.get("inPlayerCurrency") instanceof JsonObject ? (JsonObject) jsonObject.get("inPlayerCurrency") : null;
        GartelorMoney inPlayerCurrency = moneyObject != null ? parseMoney(moneyObject) : null;
        if (inPlayerCurrency == null) {
            return null;
        }
        moneyObject = jsonObject.get("inUsd") instanceof JsonObject ? (JsonObject) jsonObject.get("inUsd") : null;
        GartelorMoney inUsd = moneyObject != null ? parseMoney(moneyObject) : null;
        if (inUsd == null) {
            return null;
        }
        return new CoinReward(coinCount.longValue(), inPlayerCurrency, inUsd);
    }

    public static final String parseString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        // Only quoted JSON strings count; numbers, booleans and JSON null all return null.
        if (jsonPrimitive == null || !jsonPrimitive.isString()) {
            return null;
        }
        return jsonPrimitive.getContent();
    }

    public static final Long parseLong(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        // Quoted strings are rejected, so "7" returns null rather than 7.
        if (jsonPrimitive != null && jsonPrimitive.isString()) {
            jsonPrimitive = null;
        }
        Long parsed = jsonPrimitive != null ? StringsKt.toLongOrNull(jsonPrimitive.getContent()) : null;
        // Whole non-negative integers are returned directly; for example 7 gives 7.
        if (parsed != null) {
            if (parsed.longValue() >= 0) {
                return parsed;
            }
        }
        // Falls back to a non-negative floating-point value, truncated.
        Long truncated = null;
        Double doubleValue = parseDouble(jsonObject, key);
        if (doubleValue != null && doubleValue.doubleValue() >= 0.0d) {
            // The cast truncates toward zero and saturates beyond the Long range, so 3.9 gives 3,
            // 1e3 gives 1000, 1e30 gives Long.MAX_VALUE, and -2 gives null.
            truncated = Long.valueOf((long) doubleValue.doubleValue());
        }
        return truncated;
    }

    public static final Double parseDouble(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (jsonPrimitive != null && jsonPrimitive.isString()) {
            jsonPrimitive = null;
        }
        String content = jsonPrimitive == null ? null : jsonPrimitive.getContent();
        if (content != null) {
            Double doubleOrNull = StringsKt.toDoubleOrNull(content);
            // NaN and infinities are refused, so callers only ever see finite numbers.
            if (doubleOrNull != null && !Double.isInfinite(doubleOrNull.doubleValue()) && !Double.isNaN(doubleOrNull.doubleValue())) {
                return doubleOrNull;
            }
        }
        return null;
    }

    public static final List parseTaskList(JsonObject jsonObject, String key) {
        JsonArray jsonArray = jsonObject.get(key) instanceof JsonArray ? (JsonArray) jsonObject.get(key) : null;
        if (jsonArray == null) {
            // A key that is absent or JSON null means no tasks, but any other non-array value is
            // malformed and returns null.
            if (jsonObject.get(key) != null && !(jsonObject.get(key) instanceof JsonNull)) {
                return null;
            }
            return CollectionsKt.emptyList();
        }
        // Presized to the array length, since a JsonArray is a collection and the default of 10 is
        // not used.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        Iterator it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            if (!(jsonElement instanceof JsonObject)) {
                // One non-object or invalid task rejects the whole list, so [valid, missing title]
                // returns null, not a one-item list.
                return null;
            }
            TaskInfo taskInfo = parseTask((JsonObject) jsonElement);
            if (taskInfo == null) {
                return null;
            }
            arrayList.add(taskInfo);
        }
        return arrayList;
    }
}
