package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The server rules the app relies on, called as AppClient calls them: POST, query parameters, token. */
public class ApiServerTest {
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private ApiServer server;

    @Before
    public void start() throws IOException {
        systemOut = System.out;
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = ApiServer.start("127.0.0.1", 0);
    }

    @After
    public void stop() {
        server.stop();
        System.setOut(systemOut);
    }

    @Test
    public void smsCodePhoneAndPassword() throws IOException {
        assertEquals(10003, code(call("sendShortMessage", null, "phone", "13900000001")));
        JsonObject wrongCode = call("register", null, "userPhone", "13900000001", "shortCode", "12345", "passWord", "secret1", "areaId", "320703000000");
        assertEquals("验证码错误", wrongCode.get("message").getAsString());
        String token = register("13900000001");

        call("sendShortMessage", null, "phone", "13900000001");
        JsonObject taken = call("register", null, "userPhone", "13900000001", "shortCode", smsCode("13900000001"), "passWord", "secret1", "areaId", "320703000000");
        assertEquals("该手机号已注册", taken.get("message").getAsString());

        assertNotEquals(0, code(call("appLogin", null, "loginName", "13900000001", "passWord", "wrong1")));
        JsonObject login = call("appLogin", null, "loginName", "13900000001", "passWord", "secret1");
        assertEquals(0, code(login));
        String newToken = login.getAsJsonObject("data").get("token").getAsString();
        assertNotEquals(token, newToken);
        assertEquals("13900000001", call("getMyArchive", newToken).getAsJsonObject("data").get("phone").getAsString());
        assertEquals(Store.NOT_LOGGED_IN, code(call("getMyArchive", null)));
    }

    @Test
    public void redPacketFromTenThousandStepsAndWithdrawalWithinBalance() throws IOException {
        String token = register("13900000002");
        upload(token, 9999);
        assertNotEquals(0, code(call("getHongBao", token)));

        upload(token, 10000);
        JsonArray history = call("getMyHistory", token, "pageNum", "1", "pageSize", "10").getAsJsonArray("data");
        assertEquals(1, history.size());
        assertEquals("10000", history.get(0).getAsJsonObject().get("stepNumber").getAsString());
        JsonObject packet = call("getHongBao", token);
        assertEquals(0, code(packet));
        String type = packet.getAsJsonObject("data").get("type").getAsString();
        String money = call("getMyHongBao", token).getAsJsonObject("data").get("money").getAsString();
        assertEquals("1".equals(type) ? packet.getAsJsonObject("data").get("money").getAsString() : "0.00", money);
        assertEquals("1".equals(type) ? 1 : 0, call("gainRecording", token, "pageNum", "1", "pageSize", "10").getAsJsonArray("data").size());
        assertEquals("3".equals(type) ? 1 : 0, call("getMyYhj", token, "pageNum", "1", "pageSize", "10").getAsJsonArray("data").size());
        assertNotEquals(0, code(call("getHongBao", token)));

        JsonObject tooMuch = call("tiXian", token, "money", String.valueOf(Double.parseDouble(money) + 5), "yhkName", "张三", "yhkNum", "6222000000000000", "yhkAddress", "工商银行");
        assertEquals("提现金额大于余额", tooMuch.get("message").getAsString());
        assertEquals(money, call("getMyHongBao", token).getAsJsonObject("data").get("money").getAsString());
        assertEquals(0, call("resentRecord", token, "pageNum", "1", "pageSize", "10").getAsJsonArray("data").size());
    }

    @Test
    public void rankingByTodaysSteps() throws IOException {
        String low = register("13900000011"), high = register("13900000012"), middle = register("13900000013");
        upload(low, 3000);
        upload(high, 12000);
        upload(middle, 8000);
        JsonObject ranking = call("competitionRankings", low, "pageNum", "1", "pageSize", "10");
        JsonArray list = ranking.getAsJsonArray("data");
        String[] names = {"139****0012", "139****0013", "139****0011"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.get(i).getAsJsonObject().get("name").getAsString());
            assertEquals(String.valueOf(i + 1), list.get(i).getAsJsonObject().get("order").getAsString());
        }
        assertEquals("3", ranking.getAsJsonObject("myData").get("order").getAsString());
        JsonObject now = call("getNowRanking", low).getAsJsonObject("data");
        assertEquals("3", now.get("order").getAsString());
        assertEquals("3", now.get("sysCount").getAsString());
    }

    private String register(String phone) throws IOException {
        call("sendShortMessage", null, "phone", phone);
        JsonObject reply = call("register", null, "userPhone", phone, "shortCode", smsCode(phone), "passWord", "secret1", "areaId", "320703000000");
        assertEquals(0, code(reply));
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    private void upload(String token, int steps) throws IOException {
        assertEquals(0, code(call("updateHistory", token, "weekDate", "周一", "competitionDate", LocalDate.now().toString(),
                "stepNumber", String.valueOf(steps), "km", "1.0", "calorie", "50")));
    }

    private String smsCode(String phone) throws IOException {
        Matcher m = Pattern.compile(phone + " 验证码: (\\d+)").matcher(console.toString("UTF-8"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private static int code(JsonObject reply) {
        return reply.get("error_code").getAsInt();
    }

    private JsonObject call(String path, String token, String... params) throws IOException {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + server.getPort() + "/api/" + path + ".do?");
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        }
        if (token != null) url.append("token=").append(token);
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
