// Stand-in for the lending platform's server, which can't be had. Written from the app's callers:
// the @POST paths of com.rd.cfx.network.api, the fields its models and view models read, and the
// payment gateway's pages that PNRController opens. State lives in memory; every answer is computed
// from the request and that state. Test source only; not part of the app.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * API under baseUrl(): POST form fields, user by the token header; answers a model's JSON, a paged list
 * {list,page,totalPage}, or {resCode,resMsg,resData}; a refusal is HTTP 400 {resCode:"0",resMsg}. Gateway
 * pages (PAGES) pay and answer HTML that calls the app's WebReturnBridge and carries data-code/data-msg.
 */
public class PlatformServer {
    /** Name under which RDWebViewAct registers com.rd.cfx.view.WebReturnBridge. */
    public static final String BRIDGE = "android";
    public static final String PASSWORD = "abc123456";
    public static final String NOT_REAL_NAMED = "请先通过实名认证";
    static final int PAGE_SIZE = 10;
    /** Gateway pages: always answered with HTML. */
    static final Set<String> PAGES = new HashSet<>(java.util.Arrays.asList(
            "account/realnameIdentify.html", "account/doRecharge.html", "account/depoDoCash.html",
            "invest/doInvest.html", "bond/doBond.html", "account/addBank.html", "flow/doFlowInvset.html",
            "bond/depoDoPwdSettingCbhb.html", "bond/depoDoPwdUpdateCbhb.html", "account/grantAuthCbhb.html",
            "bond/protocol.html", "help/service.html"));
    /** Both an API call and a gateway page: HTML when the request accepts text/html (a WebView does). */
    static final Set<String> DUAL = new HashSet<>(java.util.Arrays.asList("invest/autoTender.html", "invest/autoStatus.html"));
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final String[][] BANKS = {{"0102", "工商银行"}, {"0105", "建设银行"}, {"0103", "农业银行"}, {"0308", "招商银行"}};
    static final String[][] PROVS = {{"11", "北京"}, {"31", "上海"}, {"44", "广东"}};
    static final String[][] AREAS = {{"11", "1100", "北京市"}, {"31", "3100", "上海市"},
            {"44", "4401", "广州市"}, {"44", "4403", "深圳市"}};


    public static class Account {
        public final String phone;
        public final long userId;
        public String password;
        public String realName = "", cardId = "", email = "", avatarUrl = "";
        public boolean realNamed, payPwdSet, authorized, autoEnabled;
        public double useMoney, noUseMoney;
        public String token, refreshToken, smsCode, emailCode, emailCodeTo;
        public final List<Map<String, Object>> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Map<String, Object>> recharges = new ArrayList<>(), cashes = new ArrayList<>(),
                autoLog = new ArrayList<>(), scores = new ArrayList<>();
        public final List<Tender> tenders = new ArrayList<>(), bondTenders = new ArrayList<>(),
                flowTenders = new ArrayList<>();
        public final List<Bond> selling = new ArrayList<>();
        public final Map<String, Object> autoSettings = new LinkedHashMap<>();

        Account(String phone, long userId, String password) {
            this.phone = phone;
            this.userId = userId;
            this.password = password;
        }

        public String hidePhone() { return phone.substring(0, 3) + "****" + phone.substring(7); }

        /** Principal still invested (loans, bonds, flow products). */
        public double investing() {
            double s = 0;
            for (Tender t : all()) s += t.money - t.sold;
            return r(s);
        }

        /** Interest still to collect. */
        public double toCollectInterest() {
            double s = 0;
            for (Tender t : all()) s += t.interest() * (t.money - t.sold) / t.money;
            return r(s);
        }

        List<Tender> all() {
            List<Tender> l = new ArrayList<>(tenders);
            l.addAll(bondTenders);
            l.addAll(flowTenders);
            return l;
        }
    }

    public static class Coupon {
        /** 0 red envelope, 1 experience money, 2 up-rate coupon. */
        public final int kind;
        public final String id, name;
        public double amount, upApr, minTender;
        public boolean used, exchangeable;

        Coupon(int kind, String id, String name, double amount, double upApr, double minTender, boolean exchangeable) {
            this.kind = kind; this.id = id; this.name = name; this.amount = amount; this.upApr = upApr;
            this.minTender = minTender; this.exchangeable = exchangeable;
        }
    }

    public static class Loan {
        public final String id, uuid, name, repayType, category;
        public final double apr, amount, minAmount, maxAmount;
        public final int timeLimit;
        public final boolean isDay;
        public double remain;
        /** 1: the loan has papers (invest/brouseUploadList.html), each a PDF under upload/. */
        public int isBrouse;
        public final List<Tender> tenders = new ArrayList<>();

        Loan(String id, String name, double apr, int timeLimit, boolean isDay, String repayType, double amount,
             double minAmount, double maxAmount, String category) {
            this.id = id; this.uuid = "loan-" + id; this.name = name; this.apr = apr; this.timeLimit = timeLimit;
            this.isDay = isDay; this.repayType = repayType; this.amount = amount; this.remain = amount;
            this.minAmount = minAmount; this.maxAmount = maxAmount; this.category = category;
        }
    }

    public static class Bond {
        public final String id, uuid, name;
        public final Loan loan;
        public final Account seller;
        public final Tender source;
        public final double apr, amount, minBondMoney;
        public final int remainDays;
        public double remain;
        /** The seller's discount in percent: the buyer pays money × (1 − bondApr/100). */
        public double bondApr;
        public final List<Tender> tenders = new ArrayList<>();

        Bond(String id, String name, Loan loan, Account seller, Tender source, double apr, double amount,
             double minBondMoney, int remainDays) {
            this.id = id; this.uuid = "bond-" + id; this.name = name; this.loan = loan; this.seller = seller;
            this.source = source; this.apr = apr; this.amount = amount; this.remain = amount;
            this.minBondMoney = minBondMoney; this.remainDays = remainDays;
        }
    }

    public static class Flow {
        public final long id;
        public final String uuid, name, repayStyle;
        public final double apr;
        public final int timeLimit, eachMoney, totalCount, minCount, maxCount;
        public final boolean isDay;
        public int remainCount;
        public final List<Tender> tenders = new ArrayList<>();

        Flow(long id, String name, double apr, int timeLimit, boolean isDay, String repayStyle, int eachMoney,
             int totalCount, int minCount, int maxCount) {
            this.id = id; this.uuid = "flow-" + id; this.name = name; this.apr = apr; this.timeLimit = timeLimit;
            this.isDay = isDay; this.repayStyle = repayStyle; this.eachMoney = eachMoney; this.totalCount = totalCount;
            this.remainCount = totalCount; this.minCount = minCount; this.maxCount = maxCount;
        }
    }

    /** One investment: in a loan, a bond or a flow product. */
    public static class Tender {
        public final String id;
        public final Account user;
        public final Loan loan;
        public final Bond bond;
        public final Flow flow;
        public final double money, paid, upApr;
        public final int copies;
        public final String addTime = now();
        public final Date date = new Date();
        /** Principal offered for transfer (selling or sold). */
        public double sold;

        Tender(String id, Account user, Loan loan, Bond bond, Flow flow, double money, double paid, double upApr, int copies) {
            this.id = id; this.user = user; this.loan = loan; this.bond = bond; this.flow = flow;
            this.money = money; this.paid = paid; this.upApr = upApr; this.copies = copies;
        }

        public String name() { return loan != null ? loan.name : bond != null ? bond.name : flow.name; }
        public double apr() { return (loan != null ? loan.apr : bond != null ? bond.apr : flow.apr) + upApr; }
        public int days() {
            if (bond != null) return bond.remainDays;
            int t = loan != null ? loan.timeLimit : flow.timeLimit;
            return (loan != null ? loan.isDay : flow.isDay) ? t : t * 30;
        }
        public double interest() {
            boolean day = loan != null ? loan.isDay : flow != null && flow.isDay;
            int t = loan != null ? loan.timeLimit : flow != null ? flow.timeLimit : 0;
            double years = bond != null ? bond.remainDays / 365.0 : day ? t / 365.0 : t / 12.0;
            return r(money * apr() / 100 * years);
        }
    }

    static class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    interface Handler {
        Object handle(Req q);
    }

    /** One request: path, params (query, form or JSON body), the logged-in account if any. */
    class Req {
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Account user;
        final boolean html;
        /** The file part of a multipart request, if any. */
        byte[] file;

        Req(RecordedRequest rr) {
            String full = rr.getPath();
            int qi = full.indexOf('?');
            String path = qi < 0 ? full : full.substring(0, qi);
            this.path = path.startsWith("/app/") ? path.substring(5) : path.substring(1);
            if (qi >= 0) parseForm(full.substring(qi + 1));
            String type = String.valueOf(rr.getHeader("Content-Type"));
            byte[] raw = rr.getBody().readByteArray();
            String body = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
            if (type.contains("json") || body.startsWith("{")) {
                Map<String, Object> m = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                if (m != null) for (Map.Entry<String, Object> e : m.entrySet())
                    if (e.getValue() != null) p.put(e.getKey(), str(e.getValue()));
            } else if (!type.contains("multipart")) {
                parseForm(body);
            } else {
                parseParts(new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            }
            String token = rr.getHeader("token");
            if (token == null || token.isEmpty()) token = p.get("token");
            user = token == null ? null : tokens.get(token);
            String accept = rr.getHeader("Accept");
            html = PAGES.contains(this.path) || DUAL.contains(this.path) && accept != null && accept.contains("text/html");
        }

        private void parseForm(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** Form fields into p, the part with a filename into file (bytes kept as ISO-8859-1 chars). */
        private void parseParts(String body, String boundary) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find()) continue;
                String content = part.substring(head + 4, part.length() - 2); // the CRLF before the next boundary
                if (part.substring(0, head).contains("filename=")) file = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                else p.put(name.group(1), new String(content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
        double money(String k) {
            try { return r(Double.parseDouble(s(k).replace(",", ""))); } catch (NumberFormatException e) { throw new Refused("请输入正确的金额"); }
        }
        Account me() { if (user == null) throw new Refused("请先登录"); return user; }
        Account realNamed() { Account a = me(); if (!a.realNamed) throw new Refused(NOT_REAL_NAMED); return a; }
    }


    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    public final List<Loan> loans = new ArrayList<>();
    public final List<Bond> bonds = new ArrayList<>();
    public final List<Flow> flows = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 100;
    /** Uploaded images by path (img/...). */
    private final Map<String, byte[]> images = new HashMap<>();

    public static PlatformServer start() {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        PlatformServer s = new PlatformServer();
        s.seed();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.answer(request);
            }
        });
        try {
            s.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getPort() + "/app/"; }

    public void shutdown() {
        try { server.shutdown(); } catch (IOException ignored) { }
    }

    synchronized MockResponse answer(RecordedRequest rr) {
        Req q;
        try {
            q = new Req(rr);
        } catch (RuntimeException e) {
            return json(400, result("0", "请求格式错误", null));
        }
        if (q.path.startsWith("img/")) {
            byte[] image = images.containsKey(q.path) ? images.get(q.path) : PNG;
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
        }
        if (q.path.startsWith("upload/")) {
            return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new Buffer().write(pdf(q.path)));
        }
        Handler h = routes.get(q.path);
        if (h == null) return json(404, result("0", "接口不存在: " + q.path, null));
        try {
            Object o = h.handle(q);
            if (o instanceof Page) return page(((Page) o).code, ((Page) o).msg);
            return json(200, o);
        } catch (Refused e) {
            return q.html ? page("0", e.getMessage()) : json(400, result("0", e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, result("0", "服务器错误: " + e, null));
        }
    }

    /** A one-page PDF whose page shows the given text; xref offsets computed. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 20 100 Td (" + text + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    MockResponse json(int code, Object o) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(o));
    }

    static class Page {
        final String code, msg;
        Page(String code, String msg) { this.code = code; this.msg = msg; }
    }

    static MockResponse page(String code, String msg) {
        String m = msg.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        String js = msg.replace("\\", "\\\\").replace("\"", "\\\"");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + m + "</title></head>"
                + (code == null ? "<body><p>" + m + "</p></body></html>"
                : "<body data-code=\"" + code + "\" data-msg=\"" + m + "\"><p>" + m + "</p><script>"
                + "if(window." + BRIDGE + "){window." + BRIDGE + ".webReturn(\"" + code + "\",\"" + js + "\");}"
                + "</script></body></html>");
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody(html);
    }

    /** The outcome a gateway page carries: {code, message}, read from its body's data attributes. */
    public static String[] pageResult(String html) {
        return new String[]{attr(html, "data-code"), attr(html, "data-msg").replace("&lt;", "<")
                .replace("&quot;", "\"").replace("&amp;", "&")};
    }

    private static String attr(String html, String name) {
        int i = html.indexOf(name + "=\"");
        if (i < 0) return null;
        i += name.length() + 2;
        return html.substring(i, html.indexOf('"', i));
    }

    /**
     * Posts {@code params} (a form query string, as RDWebViewAct posts it) to a gateway page the way
     * a WebView would, as the given user, and answers the page's HTML. For tests standing in for
     * the WebView, which Robolectric does not run.
     */
    public String postPage(String url, String params, String phone) {
        Account a = account(phone);
        Request.Builder b = new Request.Builder().url(url).header("Accept", "text/html")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params == null ? "" : params));
        if (a != null && a.token != null) b.header("token", a.token);
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }


    public synchronized Account account(String phone) { return accounts.get(phone); }
    public synchronized double balance(String phone) { return accounts.get(phone).useMoney; }
    public synchronized void setBalance(String phone, double money) { accounts.get(phone).useMoney = r(money); }
    public synchronized void setRealNamed(String phone, boolean realNamed) { accounts.get(phone).realNamed = realNamed; }
    public synchronized Loan loan(String uuidOrId) {
        for (Loan l : loans) if (l.uuid.equals(uuidOrId) || l.id.equals(uuidOrId)) return l;
        return null;
    }
    public synchronized Bond bond(String uuidOrId) {
        for (Bond b : bonds) if (b.uuid.equals(uuidOrId) || b.id.equals(uuidOrId)) return b;
        return null;
    }
    public synchronized Flow flow(String uuidOrId) {
        for (Flow f : flows) if (f.uuid.equals(uuidOrId) || String.valueOf(f.id).equals(uuidOrId)) return f;
        return null;
    }
    /** The uploaded image at the address, or null. */
    public synchronized byte[] image(String url) { return images.get(url.substring(url.indexOf("/app/") + 5)); }
    public synchronized double loanRemain(String uuid) { return loan(uuid).remain; }
    public synchronized double bondRemain(String uuid) { return bond(uuid).remain; }
    public synchronized void clearLoans() { loans.clear(); }
    /** The last SMS code sent to the user (account/sendSmsCodeCbhb.html). */
    public synchronized String smsCode(String phone) { return accounts.get(phone).smsCode; }
    /** The last email code sent to the user (account/getBindEmailCode.html). */
    public synchronized String emailCode(String phone) { return accounts.get(phone).emailCode; }
    /** Drops the user's token, as an expired session. */
    public synchronized void expireToken(String phone) {
        Account a = accounts.get(phone);
        if (a.token != null) tokens.remove(a.token);
    }


    void seed() {
        String[] names = {"车贷宝", "房贷通", "经营贷", "消费贷", "供应链"};
        for (int i = 1; i <= 13; i++) {
            boolean day = i % 4 == 0;
            loans.add(new Loan(String.valueOf(i), names[i % names.length] + (2000 + i) + "期", 8 + (i % 5) * 0.5,
                    day ? 30 * (i % 3 + 1) : i % 6 + 1, day, i % 2 == 0 ? "2" : "1", 50000 + 10000 * (i % 4),
                    100, 0, i % 3 == 0 ? "1" : "2"));
        }
        loans.get(12).remain = 0; // the last loan is full
        loans.get(1).isBrouse = 1;
        flows.add(new Flow(1, "同投宝1号", 7.2, 3, false, "1", 1000, 100, 1, 20));
        flows.add(new Flow(2, "同投宝2号", 6.5, 90, true, "1", 500, 200, 2, 50));
        for (int i = 3; i <= 12; i++) flows.add(new Flow(i, "同投宝" + i + "号", 6 + i % 4 * 0.5, i % 6 + 1, false, "1", 100 * (i % 5 + 1), 100, 1, 0));

        Account a = addAccount("13800000001", 20000);
        a.realNamed = true; a.realName = "张三"; a.cardId = "110101199003077578"; a.payPwdSet = true;
        a.email = "zhangsan@example.com";
        addCard(a, "0102", "6222020200112233445", "13800000001", "11", "1100");
        a.coupons.add(new Coupon(0, id(), "新手红包", 20, 0, 1000, false));
        a.coupons.add(new Coupon(0, id(), "投资红包", 50, 0, 5000, false));
        a.coupons.add(new Coupon(0, id(), "兑换红包", 10, 0, 0, true));
        a.coupons.add(new Coupon(1, id(), "体验金", 5000, 0, 0, false));
        a.coupons.add(new Coupon(2, id(), "加息券", 0, 1.0, 0, false));
        a.coupons.add(new Coupon(2, id(), "加息券", 0, 0.5, 0, false));
        recharge(a, 10000);
        invest(a, loans.get(0), 5000, 0, 0);
        invest(a, loans.get(1), 3000, 0, 0);
        Account seller = addAccount("13800000003", 50000);
        seller.realNamed = true; seller.realName = "李四"; seller.cardId = "310101198506150018"; seller.payPwdSet = true;
        addCard(seller, "0105", "6217000010001234567", "13800000003", "31", "3100");
        for (int i = 2; i < 6; i++) {
            Tender t = invest(seller, loans.get(i), 2000 + 1000 * i, 0, 0);
            addBond(seller, t, t.money, 1 + i % 2, "债权转让" + (i - 1) + "号");
        }
        Account b = addAccount("13800000002", 100);
        b.coupons.add(new Coupon(0, id(), "新手红包", 20, 0, 1000, false));
    }

    Account addAccount(String phone, double money) {
        Account a = new Account(phone, 10000 + accounts.size() + 1, PASSWORD);
        a.useMoney = money;
        accounts.put(phone, a);
        score(a, 100, "注册奖励");
        return a;
    }

    Map<String, Object> addCard(Account a, String bankCode, String no, String phone, String prov, String area) {
        String bankName = bankCode;
        for (String[] b : BANKS) if (b[0].equals(bankCode)) bankName = b[1];
        Map<String, Object> c = m("id", id(), "bankCode", bankCode, "bankName", bankName,
                "cardNumber", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4), "cardNo", no, "phone", phone, "provId", prov, "areaId", area,
                "logoPicUrl", "{base}img/bank_" + bankCode + ".png", "addTime", now());
        a.cards.add(c);
        return c;
    }

    /** A card as answered: its logo url on this server (cards are seeded before the port is known). */
    Map<String, Object> card(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.put("logoPicUrl", String.valueOf(c.get("logoPicUrl")).replace("{base}", baseUrl()));
        return m;
    }


    void recharge(Account a, double money) {
        if (money <= 0) throw new Refused("请输入正确的充值金额");
        a.useMoney = r(a.useMoney + money);
        a.recharges.add(0, m("id", id(), "money", money, "addTime", System.currentTimeMillis(), "status", 1, "statusStr", "充值成功"));
    }

    Tender invest(Account a, Loan l, double money, double redAmount, double upApr) {
        if (l.remain <= 0) throw new Refused("该项目已满标");
        if (money > l.remain) throw new Refused("投资金额不能大于剩余可投金额");
        if (money < l.minAmount && money < l.remain) throw new Refused("投资金额不能低于最低投资金额" + f(l.minAmount) + "元");
        if (l.maxAmount > 0 && money > l.maxAmount) throw new Refused("投资金额不能高于最高投资金额" + f(l.maxAmount) + "元");
        double pay = r(money - redAmount);
        if (pay > a.useMoney) throw new Refused("余额不足");
        a.useMoney = r(a.useMoney - pay);
        l.remain = r(l.remain - money);
        Tender t = new Tender(id(), a, l, null, null, money, pay, upApr, 0);
        l.tenders.add(0, t);
        a.tenders.add(0, t);
        score(a, (int) (money / 100), "投资奖励");
        return t;
    }

    /** A change of the user's score, newest first in the log. */
    void score(Account a, int change, String remark) {
        a.scores.add(0, m("id", id(), "score", change, "remark", remark, "addTime", now()));
    }

    Bond addBond(Account a, Tender t, double money, double bondApr, String name) {
        Bond b = new Bond(id(), name, t.loan, a, t, t.loan.apr, money, Math.min(100, money), Math.max(1, t.days() - 10));
        b.bondApr = bondApr;
        t.sold = r(t.sold + money);
        bonds.add(0, b);
        a.selling.add(0, b);
        return b;
    }


    static Map<String, Object> result(String code, String msg, Object data) {
        return m("resCode", code, "resMsg", msg, "resData", data);
    }

    static <T> List<Map<String, Object>> map(List<T> l, java.util.function.Function<T, Map<String, Object>> f) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (T t : l) r.add(f.apply(t));
        return r;
    }

    static Map<String, Object> ok(String msg) { return result("1", msg, null); }

    static Map<String, Object> paged(List<?> all, Req q) {
        int page = Math.max(1, q.i("page", 1));
        int total = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return m("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), "page", page, "totalPage", total);
    }

    Map<String, Object> token(Account a) {
        if (a.token != null) tokens.remove(a.token);
        a.token = "tk" + a.userId + "-" + Long.toHexString(random.nextLong());
        a.refreshToken = "rf" + a.userId + "-" + Long.toHexString(random.nextLong());
        tokens.put(a.token, a);
        return m("accessToken", a.token, "refreshToken", a.refreshToken, "expiresIn", 7200, "tokenType", "bearer",
                "userId", String.valueOf(a.userId), "hideUserName", a.hidePhone(), "userName", a.hidePhone());
    }

    Map<String, Object> loanMo(Loan l) {
        double progress = l.amount == 0 ? 100 : (l.amount - l.remain) / l.amount * 100;
        return m("id", l.id, "uuid", l.uuid, "name", l.name, "apr", f1(l.apr), "timeLimit", String.valueOf(l.timeLimit),
                "day", l.isDay, "repayType", l.repayType, "amount", f(l.amount), "remainAmount", f(l.remain),
                "minAmount", l.minAmount, "maxAmount", l.maxAmount, "progress", f(progress), "status", l.remain > 0 ? 1 : 3,
                "category", l.category, "logonRequired", true, "isBrouse", l.isBrouse);
    }

    static String repayStr(String t) { return "2".equals(t) ? "按月付息到期还本" : "一次性还本付息"; }

    Map<String, Object> bondMo(Bond b) {
        double progress = (b.amount - b.remain) / b.amount * 100;
        return m("id", b.id, "uuid", b.uuid, "name", b.name, "borrowId", b.loan.id, "borrowName", b.loan.name,
                "apr", f1(b.apr), "amount", f(b.amount), "remainAmount", f(b.remain), "minBondMoney", b.minBondMoney,
                "remainDays", b.remainDays, "progress", f(progress), "allInterest", r(b.amount * b.apr / 100 * b.remainDays / 365),
                "borrowRepayType", b.loan.repayType, "status", b.remain > 0 ? 1 : 3);
    }

    Map<String, Object> flowMo(Flow fl) {
        return m("id", fl.id, "uuid", fl.uuid, "name", fl.name, "apr", f1(fl.apr), "timeLimit", fl.timeLimit,
                "day", fl.isDay, "repayStyle", fl.repayStyle, "eachMoney", fl.eachMoney, "totalCount", fl.totalCount,
                "remainCount", fl.remainCount, "minCount", fl.minCount, "maxCount", fl.maxCount, "scales", r((fl.totalCount - fl.remainCount) / (double) fl.totalCount), "status", fl.remainCount > 0 ? 1 : 3);
    }

    Map<String, Object> couponMo(Coupon c) {
        return m("id", c.id, "name", c.name, "amount", f(c.amount), "upApr", f1(c.upApr), "tenderMin", f(c.minTender),
                "exchang", c.exchangeable && !c.used, "status", c.used ? 1 : 0, "expireTime", "2099-12-31");
    }

    List<Map<String, Object>> coupons(Account a, int kind, boolean usableOnly) {
        List<Coupon> l = new ArrayList<>();
        for (Coupon c : a.coupons) if (c.kind == kind && (!usableOnly || !c.used && !c.exchangeable)) l.add(c);
        return map(l, this::couponMo);
    }

    Map<String, Object> tenderRecord(Tender t) {
        String name = t.user.hidePhone();
        return m("id", t.id, "userName", name, "money", f(t.money), "copies", t.copies, "addTime", t.addTime);
    }

    Map<String, Object> myTender(Tender t) {
        Map<String, Object> m = tenderRecord(t);
        m.putAll(m("name", t.name(), "uuid", t.loan != null ? t.loan.uuid : t.bond != null ? t.bond.uuid : t.flow.uuid,
                "apr", f1(t.apr()), "amount", f(t.money), "startTime", t.addTime, "status", 1, "statusStr", "回款中"));
        return m;
    }

    Map<String, Object> accountMo(Account a) {
        double investing = a.investing(), interest = a.toCollectInterest();
        Map<String, Object> m = m("realName", hideName(a.realName), "hideMobilePhone", a.hidePhone(), "useMoney", f(a.useMoney),
                "totalMoney", f(a.useMoney + a.noUseMoney + investing + interest), "noUseMoney", f(a.noUseMoney),
                "toCollectMoney", f(investing + interest), "bankCardCount", a.cards.size(), "investingAmount", f(investing),
                "realNameStatus", a.realNamed, "hasSetPayPwd", a.payPwdSet, "avatarUrl", a.avatarUrl,
                "toCollectEarnMoney", f(interest), "tenderTotals", investing, "isAuthorize", a.authorized,
                "authorizeType", authType(a), "hideUserName", a.hidePhone(), "vip", -1, "userStatus", "YES");
        for (String k : new String[]{"todayEarnAmount", "yesterdayEarnAmount", "earnAmount", "investedAmount",
                "toBondCollectMoney", "toBondToCollectEarnMoney", "bondInvestingAmount", "bondEarnAmount", "bondInvestedAmount"})
            m.put(k, "0.00");
        return m;
    }

    static String authType(Account a) { return a.authorized ? "1" : "0"; }

    static String hideName(String n) { return n.isEmpty() ? "" : "*" + n.substring(1); }

    Map<String, Object> rechargeMo(Account a) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> c : a.cards) cards.add(card(c));
        return m("sessionId", session(a), "useMoney", f(a.useMoney), "bankCardList", cards, "authorizeType", authType(a),
                "authorizated", a.authorized, "mobilePhone", a.hidePhone(), "cardDailyTransQuota", "50000.00",
                "singleTransQuota", "50000.00", "investorMoney", f(a.useMoney), "financierMoney", "0.00");
    }

    static String session(Account a) { return "s" + a.userId + "-" + System.nanoTime(); }


    {
        routes.put("user/doLogin.html", q -> {
            Account a = accounts.get(q.s("id"));
            if (a == null) throw new Refused("用户不存在");
            if (!a.password.equals(q.s("pwd"))) throw new Refused("密码错误");
            return token(a);
        });
        routes.put("index/banner.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                String url = baseUrl() + "img/banner" + i + ".png";
                l.add(m("title", "活动" + i, "imageUrl", url, "url", ""));
            }
            return l;
        });
        routes.put("index/newestBorrow.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Loan x : loans) if (x.remain > 0 && l.size() < 2) l.add(loanMo(x));
            return l;
        });
        // products
        routes.put("invest/investList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String c = q.s("category");
            for (Loan x : loans) if (c.isEmpty() || "2".equals(c) && x.remain > 0 || x.category.equals(c) && !"2".equals(c)) l.add(loanMo(x));
            return paged(l, q);
        });
        routes.put("invest/detail.html", q -> loanMo(needLoan(q.s("uuid"))));
        routes.put("invest/depoToInvestCbhb.html", q -> {
            Account a = q.realNamed();
            Loan l = needLoan(q.s("uuid"));
            Map<String, Object> m = loanMo(l);
            m.putAll(m("remainAmount", l.remain, "useMoney", a.useMoney, "sessionId", session(a),
                    "hasSetPayPwd", a.payPwdSet, "authorizeType", authType(a), "authorized", a.authorized,
                    "directional", false, "limit", "", "canUseRedCoupen", true, "canUseUpCoupen", true,
                    "canUseExpCoupen", true, "canUseExperience", true, "redEnvelopeRate", 0.01,
                    "availableRedEnvelopes", coupons(a, 0, true), "availableUpRates", coupons(a, 2, true),
                    "availableExperiences", coupons(a, 1, true)));
            return m;
        });
        routes.put("invest/brouseUploadList.html", q -> {
            Loan l = needLoan(q.s("uuid"));
            List<Object> papers = new ArrayList<>();
            if (l.isBrouse == 1) papers.add(m("name", "借款合同", "url", baseUrl() + "upload/contract-" + l.id + ".pdf"));
            return paged(papers, q);
        });
        routes.put("invest/tenderList.html", q -> paged(map(needLoan(q.s("id")).tenders, this::tenderRecord), q));
        routes.put("invest/doInvest.html", q -> {
            Account a = q.realNamed();
            Loan l = needLoan(q.s("uuid"));
            double money = q.money("money");
            double red = 0, up = 0;
            List<Coupon> used = new ArrayList<>();
            for (String id : q.s("red_ids").split(",")) {
                Coupon c = coupon(a, id, 0);
                if (c == null) continue;
                if (money < c.minTender) throw new Refused(c.name + "需投资满" + f(c.minTender) + "元可用");
                red += c.amount;
                used.add(c);
            }
            Coupon upc = coupon(a, q.s("up_rate_id"), 2);
            if (upc != null) { up = upc.upApr; used.add(upc); }
            for (String id : q.s("experience_ids").split(",")) { Coupon c = coupon(a, id, 1); if (c != null) used.add(c); }
            invest(a, l, money, r(red), up);
            for (Coupon c : used) c.used = true;
            return new Page("1", "投资成功");
        });
        routes.put("bond/bondList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Bond b : bonds) if (!"2".equals(q.s("category")) || b.remain > 0) l.add(bondMo(b));
            return paged(l, q);
        });
        routes.put("bond/detail.html", q -> bondMo(needBond(q)));
        routes.put("bond/depoToBondCbhb.html", q -> {
            Account a = q.realNamed();
            Bond b = needBond(q);
            Map<String, Object> m = bondMo(b);
            m.putAll(m("accountWait", b.remain, "minBondMoney", b.minBondMoney, "useMoney", a.useMoney,
                    "allInterest", r(b.amount * b.apr / 100 * b.remainDays / 365), "amount", b.amount, "bondApr", b.bondApr,
                    "cbhbAuthFlag", "1", "sessionId", session(a), "hasSetPayPwd", a.payPwdSet, "authorized", true));
            return m;
        });
        routes.put("bond/tenderList.html", q -> paged(map(needBond(q).tenders, this::tenderRecord), q));
        routes.put("bond/doBond.html", q -> {
            Account a = q.realNamed();
            Bond b = needBond(q);
            if (a.smsCode == null || !a.smsCode.equals(q.s("sms_code"))) throw new Refused("短信验证码错误");
            if (b.seller == a) throw new Refused("不能购买自己转让的债权");
            double money = q.money("money");
            if (b.remain <= 0) throw new Refused("该债权已售罄");
            if (money > b.remain) throw new Refused("购买金额不能大于剩余可投金额");
            if (money < b.minBondMoney && money < b.remain) throw new Refused("购买金额不能低于" + f(b.minBondMoney) + "元");
            double pay = r(money * (1 - b.bondApr / 100)); // the seller's discount off the principal bought
            if (pay > a.useMoney) throw new Refused("余额不足");
            a.useMoney = r(a.useMoney - pay);
            b.remain = r(b.remain - money);
            if (b.seller != null) b.seller.useMoney = r(b.seller.useMoney + pay);
            Tender t = new Tender(id(), a, null, b, null, money, pay, 0, 0);
            b.tenders.add(0, t);
            a.bondTenders.add(0, t);
            score(a, (int) (money / 100), "购买债权奖励");
            a.smsCode = null;
            return new Page("1", "购买成功");
        });
        routes.put("flow/flowList.html", q -> paged(map(flows, this::flowMo), q));
        routes.put("flow/detail.html", q -> flowMo(needFlow(q.s("uuid"))));
        routes.put("flow/toFlowInvset.html", q -> {
            Account a = q.realNamed();
            Flow fl = needFlow(q.s("uuid"));
            Map<String, Object> m = flowMo(fl);
            m.putAll(m("useMoney", a.useMoney, "sessionId", session(a), "hasSetPayPwd", a.payPwdSet,
                    "authorizeType", authType(a), "authorized", true,
                    "maxCount", Math.min(fl.maxCount, fl.remainCount), "remainCount", fl.remainCount));
            return m;
        });
        routes.put("invest/flowTenderList.html", q -> paged(map(needFlow(q.s("id")).tenders, this::tenderRecord), q));
        routes.put("flow/doFlowInvset.html", q -> {
            Account a = q.realNamed();
            Flow fl = needFlow(q.s("uuid"));
            int n = q.i("tCopies", 0);
            if (n < fl.minCount) throw new Refused("最少购买" + fl.minCount + "份");
            if (fl.maxCount > 0 && n > fl.maxCount) throw new Refused("最多购买" + fl.maxCount + "份");
            if (n > fl.remainCount) throw new Refused("剩余份数不足");
            double money = r(n * (double) fl.eachMoney);
            if (money > a.useMoney) throw new Refused("余额不足");
            a.useMoney = r(a.useMoney - money);
            fl.remainCount -= n;
            Tender t = new Tender(id(), a, null, null, fl, money, money, 0, n);
            fl.tenders.add(0, t);
            a.flowTenders.add(0, t);
            score(a, (int) (money / 100), "投资奖励");
            return new Page("1", "投资成功");
        });
        routes.put("help/service.html", q -> new Page(null, "在线客服：工作日 9:00-18:00，请留言，客服将尽快回复。"));
        routes.put("bond/protocol.html", q -> new Page(null, "债权转让协议：转让人将其持有的债权转让给受让人，受让人支付转让价款。"));
        // account
        routes.put("account/basic.html", q -> accountMo(q.me()));
        routes.put("account/securityInfo.html", q -> {
            Account a = q.me();
            return m("realnameStatus", a.realNamed ? 1 : 0, "bankNum", a.cards.size(), "hasSetPayPwd", a.payPwdSet ? 1 : 0,
                    "hidePhone", a.hidePhone(), "emailStatus", a.email.isEmpty() ? 0 : 1, "hideEmail", hideEmail(a.email),
                    "hideUserName", a.hidePhone(), "avatarUrl", a.avatarUrl, "hideRealname", hideName(a.realName));
        });
        Handler recharge = q -> rechargeMo(q.me());
        routes.put("account/toRecharge.html", recharge);
        routes.put("account/depoToRecharge.html", recharge);
        routes.put("account/toCash.html", recharge);
        routes.put("account/depoToCashCbhb.html", recharge);
        routes.put("account/doRecharge.html", q -> {
            Account a = q.realNamed();
            recharge(a, q.money(q.p.containsKey("money") ? "money" : "amount"));
            return new Page("1", "充值成功");
        });
        routes.put("account/depoDoCash.html", q -> {
            Account a = q.realNamed();
            if (a.cards.isEmpty()) throw new Refused("请先绑定银行卡");
            double money = q.money("money");
            if (money <= 0) throw new Refused("请输入正确的提现金额");
            if (money > a.useMoney) throw new Refused("余额不足");
            Map<String, Object> card = a.cards.get(0);
            for (Map<String, Object> c : a.cards) if (c.get("cardNumber").equals(q.s("bank_no")) || c.get("cardNo").equals(q.s("bank_no"))) card = c;
            a.useMoney = r(a.useMoney - money);
            a.cashes.add(0, m("id", id(), "money", money, "bankName", card.get("bankName"), "cardNumber", card.get("cardNumber"),
                    "addTime", System.currentTimeMillis(), "status", 1, "statusStr", "提现成功"));
            return new Page("1", "提现成功");
        });
        routes.put("account/scoreLogList.html", q -> paged(q.me().scores, q));
        routes.put("account/modifyPwd.html", q -> {
            Account a = q.me();
            if (!a.password.equals(q.s("old_pwd"))) throw new Refused("原密码错误");
            if (q.s("new_pwd").length() < 6) throw new Refused("新密码不能少于6位");
            a.password = q.s("new_pwd");
            return ok("登录密码修改成功");
        });
        routes.put("account/uploadImg.html", q -> { // keeps the file, answers its address
            Account a = q.me();
            if (q.file == null || q.file.length == 0) throw new Refused("请选择图片");
            String path = "img/" + q.s("nid") + "-" + a.userId + "-" + id() + ".jpg";
            images.put(path, q.file);
            return result("1", "上传成功", baseUrl() + path);
        });
        routes.put("account/uploadAvatar.html", q -> {
            Account a = q.me();
            if (q.s("imgUrl").isEmpty()) throw new Refused("请先上传头像");
            a.avatarUrl = q.s("imgUrl");
            return ok("头像设置成功");
        });
        routes.put("account/rechargeLogList.html", q -> paged(q.me().recharges, q));
        routes.put("account/cashLogList.html", q -> paged(q.me().cashes, q));
        routes.put("account/empBaby.html", q -> {
            Account a = q.me();
            double min = 100, max = 0;
            for (Loan l : loans) { min = Math.min(min, l.apr); max = Math.max(max, l.apr); }
            return m("babyTotalMoney", f(a.useMoney + a.investing()), "babyUseMoney", f(a.useMoney),
                    "babyCollection", f(a.toCollectInterest()), "babyYesterdayCollection", "0.00",
                    "babyMoneyIn", f(a.investing()), "minApr", f1(min), "maxApr", f1(max));
        });
        routes.put("account/sendSmsCodeCbhb.html", q -> {
            Account a = q.me();
            a.smsCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
            return m("smsSeq", "seq" + System.nanoTime());
        });
        routes.put("account/getBindEmailCode.html", q -> {
            Account a = q.me();
            if (!q.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused("邮箱格式不正确");
            a.emailCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
            a.emailCodeTo = q.s("email");
            return ok("验证码已发送");
        });
        routes.put("account/bindEmail.html", q -> {
            Account a = q.me();
            if (a.emailCode == null || !a.emailCode.equals(q.s("code")) || !q.s("email").equals(a.emailCodeTo))
                throw new Refused("验证码错误");
            a.email = a.emailCodeTo;
            a.emailCode = null;
            return ok("邮箱绑定成功");
        });
        routes.put("account/depoBankList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] b : BANKS) l.add(m("name", b[1], "value", b[0], "nid", b[0]));
            return m("list", l);
        });
        routes.put("account/depoBankProvList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] p : PROVS) l.add(m("name", p[1], "nid", p[0]));
            return m("list", l);
        });
        routes.put("account/depoBankAreaList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] p : AREAS) if (p[0].equals(q.s("nid"))) l.add(m("name", p[2], "nid", p[1]));
            return m("list", l);
        });
        Handler cards = q -> {
            Account a = q.me();
            List<Map<String, Object>> l = new ArrayList<>(), avail = new ArrayList<>();
            for (Map<String, Object> c : a.cards) l.add(card(c));
            for (String[] b : BANKS) avail.add(m("nid", b[0], "name", b[1]));
            return m("bankCardList", l, "availableBankList", avail, "mobilePhone", a.phone);
        };
        routes.put("account/depoToRebindCbhb.html", cards);
        routes.put("account/depoToPwdSettingCbhb.html", q -> result("1", "", "{\"isOldUser\":0}"));
        routes.put("account/realnameIdentify.html", q -> {
            Account a = q.me();
            if (a.realNamed) throw new Refused("您已通过实名认证");
            String name = q.s("realname"), id = q.s("cardId").toUpperCase(Locale.US);
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw new Refused("请输入正确的真实姓名");
            if (!validIdCard(id)) throw new Refused("身份证号码不正确");
            for (Account o : accounts.values()) if (id.equals(o.cardId)) throw new Refused("该身份证号码已被认证");
            a.realName = name;
            a.cardId = id;
            a.realNamed = true;
            return new Page("1", "实名认证成功");
        });
        routes.put("account/addBank.html", q -> {
            Account a = q.realNamed();
            if (!a.cards.isEmpty() && q.s("busiType").isEmpty()) throw new Refused("已绑定银行卡");
            if (q.s("bankCardId").isEmpty()) throw new Refused("银行卡号不正确");
            bindCard(a, q);
            return new Page("1", "绑卡成功");
        });
        routes.put("bond/depoDoPwdSettingCbhb.html", q -> {
            Account a = q.realNamed();
            bindCard(a, q);
            a.payPwdSet = true;
            return new Page("1", "交易密码设置成功");
        });
        routes.put("bond/depoDoPwdUpdateCbhb.html", q -> {
            Account a = q.realNamed();
            if (!a.payPwdSet) throw new Refused("请先设置交易密码");
            return new Page("1", "交易密码修改成功");
        });
        routes.put("account/grantAuthCbhb.html", q -> { // txnTyp 1 grants, 2 cancels
            boolean grant = !"2".equals(q.s("txnTyp"));
            q.realNamed().authorized = grant;
            return new Page("1", grant ? "授权成功" : "解除授权成功");
        });
        // auto tender
        routes.put("invest/autoTenderDetail.html", q -> {
            Account a = q.me();
            Map<String, Object> m = new LinkedHashMap<>(a.autoSettings);
            m.putAll(m("enable", a.autoEnabled, "authorizated", a.authorized, "authorizeType", authType(a),
                    "useMoney", f(a.useMoney)));
            return m;
        });
        routes.put("invest/autoTender.html", q -> {
            Account a = q.realNamed();
            if (a.useMoney < 300) throw new Refused("可用余额不足300元，无法开启自动投标");
            for (Map.Entry<String, String> e : q.p.entrySet())
                if (!e.getKey().equals("token") && !e.getKey().startsWith("ack")) a.autoSettings.put(e.getKey(), e.getValue());
            a.autoSettings.remove("enable");
            a.autoEnabled = true;
            a.autoLog.add(0, m("id", id(), "name", "设置自动投标", "content", "开启自动投标", "addTime", now(),
                    "money", f(0), "status", 1, "statusStr", "已开启")); // the app sends no amount, only enable/authorizated/authorizeType
            return q.html ? new Page("1", "自动投标设置成功") : ok("自动投标设置成功");
        });
        routes.put("invest/autoStatus.html", q -> {
            Account a = q.me();
            boolean on = "true".equals(q.s("enable"));
            if (on && a.useMoney < 300) throw new Refused("可用余额不足300元，无法开启自动投标");
            a.autoEnabled = on;
            a.autoLog.add(0, m("id", id(), "name", on ? "开启自动投标" : "关闭自动投标", "content", on ? "开启自动投标" : "关闭自动投标",
                    "addTime", now(), "money", f(0), "status", on ? 1 : 0, "statusStr", on ? "已开启" : "已关闭"));
            String msg = on ? "自动投标已开启" : "自动投标已关闭";
            return q.html ? new Page("1", msg) : ok(msg);
        });
        routes.put("invest/autoTenderList.html", q -> paged(q.me().autoLog, q));
        // coupons
        routes.put("invest/redEnvelopeList.html", q -> paged(coupons(q.me(), 0, false), q));
        routes.put("invest/experienceList.html", q -> paged(coupons(q.me(), 1, false), q));
        routes.put("invest/upRateList.html", q -> paged(coupons(q.me(), 2, false), q));
        routes.put("invest/redEnvelopeExchange.html", q -> {
            Account a = q.realNamed();
            Coupon c = null;
            for (Coupon x : a.coupons) if (x.id.equals(q.s("id"))) c = x;
            if (c == null || c.used || !c.exchangeable) throw new Refused("该红包不可兑换");
            c.used = true;
            a.useMoney = r(a.useMoney + c.amount);
            return ok("兑换成功");
        });
        // records
        routes.put("account/investRecordList.html", q -> paged(map(q.me().tenders, this::myTender), q));
        routes.put("account/investRecordDetail.html", q -> {
            Tender t = myTender(q.me(), q.s("id"));
            Map<String, Object> m = myTender(t);
            m.putAll(m("discount", f(t.money - t.paid), "profitYet", "0.00", "collectProfit", f(t.interest()),
                    "totalProfit", f(t.interest()), "repaymentType", repayStr(t.loan.repayType), "starTime", t.addTime,
                    "interestTime", t.addTime, "dueDaTeme", date(t.date, t.days())));
            return m;
        });
        routes.put("account/investRepayPlan.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            if (q.i("status", 0) == 0) for (Tender t : q.me().all()) l.addAll(plan(t));
            return paged(l, q);
        });
        routes.put("flow/myTenderFlow.html", q -> paged(map(q.me().flowTenders, this::myTender), q));
        // bond transfer
        routes.put("bond/saleableBondList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Tender t : q.me().tenders) {
                if (t.money - t.sold <= 0) continue;
                int held = (int) ((System.currentTimeMillis() - t.date.getTime()) / 86400000L);
                l.add(m("borrowName", t.loan.name, "uuid", t.loan.uuid, "borrowId", t.loan.id, "apr", f1(t.apr()),
                        "tenderedMoney", f(t.money), "remainMoney", f(t.money - t.sold), "holdDays", held,
                        "remainDays", t.days() - held, "reviewedTime", t.addTime, "lastRepayTime", date(t.date, t.days()),
                        "nextRepayTime", date(t.date, Math.min(30, t.days())), "kfid", "kf" + t.id,
                        "borrowTenderId", t.id, "type", "1"));
            }
            return paged(l, q);
        });
        routes.put("bond/toAddBond.html", q -> {
            Account a = q.me();
            return m("sessionId", session(a), "isFrozen", false, "totalIncome", a.toCollectInterest(),
                    "minSoldAllAmount", 100.0, "feeType", 1, "sellFee", "0.5", "money", 0.0, "bondApr", 0.0,
                    "minBondApr", 0.01, "maxBondApr", 0.1, "protrcolUrl", baseUrl() + "bond/protocol.html",
                    "transferAllBond", false);
        });
        routes.put("bond/doAddBond.html", q -> {
            Account a = q.realNamed();
            Tender t = myTender(a, q.s("borrow_tender_id"));
            double money = q.money("bond_money"), apr = q.money("bond_apr");
            if (money <= 0) throw new Refused("请输入转让金额");
            if (money > r(t.money - t.sold)) throw new Refused("转让金额不能大于可转让金额");
            if (apr < 1 || apr > 10) throw new Refused("折价率须在1%至10%之间");
            String name = q.s("bond_name").isEmpty() ? t.loan.name + "转让" : q.s("bond_name");
            addBond(a, t, money, apr, name);
            return m("bond_apr", q.s("bond_apr"), "bond_name", name, "bond_money", f(money), "borrow_id", t.loan.id,
                    "type", q.s("type"), "kfid", q.s("kfid"), "borrow_tender_id", t.id, "session_id", q.s("session_id"));
        });
        routes.put("bond/sellingBondList.html", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Bond b : q.me().selling) if (b.remain > 0) l.add(bondMo(b));
            return paged(l, q);
        });
        routes.put("bond/boughtBondList.html", q -> paged(map(q.me().bondTenders, this::myTender), q));
        routes.put("bond/boughDetail.html", q -> {
            Tender t = null;
            for (Tender x : q.me().bondTenders) if (x.id.equals(q.s("tender_id"))) t = x;
            if (t == null) throw new Refused("记录不存在");
            return m("id", t.id, "uuid", t.bond.uuid, "name", t.name(), "status", 1, "statusStr", "回款中",
                    "bondMoney", f(t.money), "offPrice", f(t.money - t.paid), "borrowApr", f1(t.apr()), "earnedMoney", "0.00",
                    "toCollectMoney", f(t.money), "repayType", Integer.parseInt(t.bond.loan.repayType),
                    "repayTypeStr", repayStr(t.bond.loan.repayType), "addTime", t.addTime);
        });
    }


    Loan needLoan(String key) {
        Loan l = loan(key);
        if (l == null) throw new Refused("项目不存在");
        return l;
    }

    Bond needBond(Req q) {
        Bond b = bond(q.s("id").isEmpty() ? q.s("uuid") : q.s("id"));
        if (b == null) b = bond(q.s("uuid"));
        if (b == null) throw new Refused("债权不存在");
        return b;
    }

    Flow needFlow(String key) {
        Flow f = flow(key);
        if (f == null) throw new Refused("项目不存在");
        return f;
    }

    static Tender myTender(Account a, String id) {
        for (Tender t : a.tenders) if (t.id.equals(id)) return t;
        throw new Refused("记录不存在");
    }

    static Coupon coupon(Account a, String id, int kind) {
        if (id == null || id.trim().isEmpty()) return null;
        for (Coupon c : a.coupons) if (c.kind == kind && c.id.equals(id.trim())) {
            if (c.used || c.exchangeable) throw new Refused("优惠券不可用");
            return c;
        }
        throw new Refused("优惠券不存在");
    }

    /** Binds the posted card (bankCardId, bankCode, phone, provId, areaId) in place of the old one, when one is posted. */
    void bindCard(Account a, Req q) {
        String code = q.s("smsCode"), no = q.s("bankCardId").replace(" ", "");
        // checked once a code was sent (the card screens ask for none)
        if (!code.isEmpty() && a.smsCode != null && !code.equals(a.smsCode)) throw new Refused("短信验证码错误");
        if (no.isEmpty()) return;
        if (!no.matches("\\d{12,19}")) throw new Refused("银行卡号不正确");
        a.cards.clear();
        addCard(a, q.s("bankCode").isEmpty() ? BANKS[0][0] : q.s("bankCode"), no, q.s("phone"), q.s("provId"), q.s("areaId"));
    }

    /** Repayment plan of one tender: monthly interest for repay type "2" (months), else one payment. */
    List<Map<String, Object>> plan(Tender t) {
        List<Map<String, Object>> l = new ArrayList<>();
        double principal = t.money - t.sold, interest = r(t.interest() * principal / t.money);
        int periods = t.loan != null && "2".equals(t.loan.repayType) && !t.loan.isDay ? t.loan.timeLimit : 1;
        for (int i = 1; i <= periods; i++) {
            double in = i < periods ? r(interest / periods) : r(interest - r(interest / periods) * (periods - 1));
            double cap = i == periods ? principal : 0;
            l.add(m("id", t.id + "-" + i, "borrowName", t.name(), "name", t.name(), "period", i + "/" + periods,
                    "repayTime", date(t.date, periods == 1 ? t.days() : 30 * i), "capital", f(cap), "interest", f(in),
                    "repayMoney", f(cap + in), "money", f(cap + in), "status", 0, "statusStr", "待回款",
                    "addTime", t.addTime));
        }
        return l;
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == id.charAt(17);
    }

    static String hideEmail(String e) {
        int at = e.indexOf('@');
        return at < 1 ? e : e.charAt(0) + "***" + e.substring(at);
    }

    String id() { return String.valueOf(nextId++); }

    static double r(double v) { return Math.round(v * 100) / 100.0; }
    static String f(double v) { return String.format(Locale.US, "%.2f", v); }
    static String f1(double v) { return String.format(Locale.US, "%.1f", v); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }
    static String date(Date from, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !((Double) o).isInfinite())
            return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
