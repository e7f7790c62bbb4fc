/*
 * Pins down OfferJsonParser's rules. Task lists come back whole or not at all, amounts become
 * normalized BigDecimals with upper-case currency, and numbers are truncated, refused or clamped.
 */
package co.gartelor.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import co.gartelor.sdk.api.GartelorMoney;
import co.gartelor.sdk.api.GartelorTaskProgress;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;

public class OfferJsonParserTest {
    /**
     * Mixed shapes: one amount is quoted with a trailing zero and a lower-case currency, the other
     * is a bare number.
     */
    private static final String REWARD = "{\"coins\": 100,"
            + " \"inPlayerCurrency\": {\"amount\": \"1.50\", \"currency\": \"gem\"},"
            + " \"inUsd\": {\"amount\": 0.25, \"currency\": \"USD\"}}";

    private static JsonObject json(String text) {
        return (JsonObject) Json.Default.parseToJsonElement(text);
    }

    private static CoinReward reward() {
        // Expected form of REWARD: 1.50 is normalized to 1.5 and gem is upper-cased to GEM.
        // BigDecimal equals would tell 1.50 from 1.5.
        return new CoinReward(100, new GartelorMoney(new BigDecimal("1.5"), "GEM"), new GartelorMoney(new BigDecimal("0.25"), "USD"));
    }

    @Test
    public void parsesTaskListWithAndWithoutProgress() {
        JsonObject body = json("{\"tasks\": ["
                + "{\"id\": \"t1\", \"kind\": \"install\", \"title\": \"Install\", \"reward\": " + REWARD + ","
                + " \"progress\": {\"value\": 3, \"target\": 10}, \"rewardDropsAt\": \"2026-12-31\"},"
                + "{\"id\": \"t2\", \"kind\": \"level\", \"title\": \"Reach level 5\", \"reward\": " + REWARD + ","
                + " \"rewardDropsAt\": \"\"}]}");

        assertEquals(List.of(
                new TaskInfo("t1", "install", "Install", reward(), new GartelorTaskProgress(3, 10), "2026-12-31"),
                new TaskInfo("t2", "level", "Reach level 5", reward(), null, null)),
                OfferJsonParser.parseTaskList(body, "tasks"));
    }

    @Test
    public void taskListIsWholeOrNull() {
        // Quotes the coin count, so coins is a JSON string rather than a number.
        String quotedCoins = REWARD.replace("100", "\"100\"");
        // With that one task bad, the whole result is null rather than a list without it.
        assertNull(OfferJsonParser.parseTaskList(json("{\"tasks\": [{\"id\": \"t1\", \"kind\": \"k\", \"title\": \"T\", \"reward\": "
                + quotedCoins + "}]}"), "tasks"));
        assertNull(OfferJsonParser.parseTaskList(json("{\"tasks\": {}}"), "tasks"));
        // A missing key is not an error: it gives an empty list, unlike the nulls above.
        assertEquals(Collections.emptyList(), OfferJsonParser.parseTaskList(json("{}"), "tasks"));
    }

    @Test
    public void moneyTakesStringOrNumberAndUppercasesCurrency() {
        assertEquals(new GartelorMoney(new BigDecimal("2.5"), "EUR"),
                OfferJsonParser.parseMoney(json("{\"amount\": \"2.50\", \"currency\": \"eur\"}")));
        assertEquals(new GartelorMoney(new BigDecimal("3"), "USD"),
                OfferJsonParser.parseMoney(json("{\"amount\": 3, \"currency\": \"usd\"}")));
    }

    @Test
    public void numberRules() {
        JsonObject numbers = json("{\"fraction\": 12.9, \"negative\": -3, \"huge\": 1e30, \"infinite\": 1e400}");
        // 12.9 loses its fraction to 12, while -3 is refused as null.
        assertEquals(Long.valueOf(12), OfferJsonParser.parseLong(numbers, "fraction"));
        assertNull(OfferJsonParser.parseLong(numbers, "negative"));
        // 1e30 is beyond Long range and clamps to Long.MAX_VALUE instead of failing.
        assertEquals(Long.valueOf(Long.MAX_VALUE), OfferJsonParser.parseLong(numbers, "huge"));
        // 1e400 is past Double.MAX_VALUE, about 1.8e308, and gives null rather than infinity.
        assertNull(OfferJsonParser.parseDouble(numbers, "infinite"));
    }
}
