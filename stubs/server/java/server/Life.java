package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Endpoints of doors, visitors, loans, complaints, messages, top-up and the circle (LIFE). */
final class Life {
    private final Store store;
    private final Map<String, Integer> autoDoor = new HashMap<>();
    private final List<Map<String, Object>> opens = new ArrayList<>();
    private final List<Map<String, Object>> visits = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> searches = new HashMap<>();
    private final List<Map<String, Object>> loans = new ArrayList<>();
    /** Complaints, newest first: the seed's (table "complaints") and those made here. */
    private final List<Map<String, Object>> complaints;
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Set<Object>> messagedOrders = new HashMap<>();
    private final Map<String, Set<String>> joined = new HashMap<>();
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1;

    private Life(Store store) {
        this.store = store;
        this.complaints = store.table("complaints");
    }

    static void register(Backend backend) {
        Life life = new Life(backend.store);
        life.doors(backend);
        life.visitors(backend);
        life.loans(backend);
        life.complaints(backend);
        life.messages(backend);
        life.topUp(backend);
        life.circle(backend);
    }

    // ---- doors

    private void doors(Backend backend) {
        backend.on("/door/devics", call -> {
            Store.User user = call.user();
            Map<String, Object> bean = row("userId", user.userId, "account", user.mobile,
                    "cardno", "u" + user.userId, "autoDoor", auto(user));
            return Call.ok("user", bean, "data", doorsOf(user, call.str("communtityId")));
        });
        backend.on("/door/open", call -> {
            Store.User user = call.user();
            String sn = call.need("dev_sn", "请选择门禁");
            for (JsonObject door : doorsOf(user, "")) {
                if (door.get("dev_sn").getAsString().equals(sn)) {
                    opens.add(row("userId", user.userId, "dev_sn", sn, "time", now()));
                    return Call.ok();
                }
            }
            throw Call.refuse("您没有该门禁的开门权限");
        });
        backend.on("/door/updateAuto", call -> {
            Store.User user = call.user();
            autoDoor.put(user.userId, "1".equals(call.need("door", "请选择是否自动开门")) ? 1 : 0);
            return Call.ok();
        });
    }

    private int auto(Store.User user) {
        Integer value = autoDoor.get(user.userId);
        return value == null ? 0 : value;
    }

    /** Gates of the communities of my verified houses and the doors of their units. */
    private List<JsonObject> doorsOf(Store.User user, String communityId) {
        Set<String> communities = new HashSet<>();
        Set<String> units = new HashSet<>();
        for (Map<String, Object> house : houses(user)) {
            communities.add(String.valueOf(house.get("communityId")));
            JsonObject seedHouse = find("houses", "id", String.valueOf(house.get("hnId")));
            if (seedHouse != null) {
                units.add(seedHouse.get("unitId").getAsString());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("doors")) {
            JsonObject door = e.getAsJsonObject();
            String community = door.get("communityId").getAsString();
            if (communities.contains(community) && (communityId.isEmpty() || communityId.equals(community))
                    && (!door.has("unitId") || units.contains(door.get("unitId").getAsString()))) {
                list.add(door);
            }
        }
        return list;
    }

    // ---- visitors

    private void visitors(Backend backend) {
        backend.on("/vister/visterSave", call -> {
            Store.User user = call.user();
            String ophone = call.need("ophone", "请输入被访人员手机号码");
            Store.User resident = store.usersByMobile.get(ophone);
            if (resident == null) {
                resident = holder(call.str("hnId"));
            }
            if (resident == null) {
                throw Call.refuse("未找到该住户，请核对被访人员手机号码");
            }
            if (call.files.size() < 2) {
                throw Call.refuse("请上传身份证正反面照片");
            }
            String vid = String.valueOf(nextId++);
            visits.add(0, row("vid", vid, "vuser", user.userId, "ouser", resident.userId, "ostatus", "1",
                    "status", "1", "oname", call.need("oname", "请输入被访人员姓名"), "ophone", ophone,
                    "oaddress", call.str("oaddress"), "hnId", call.str("hnId"),
                    "vname", call.need("vname", "请输入您的姓名"), "vphone", call.need("vphone", "请输入您的手机号码"),
                    "vtime", call.need("vtime", "请选择日期"), "vcount", call.str("vcount"),
                    "cardnum", call.str("cardnum"), "remark", call.str("remark"), "vimage", urls(call.files),
                    "vc", 0, "startTime", "", "endTime", ""));
            return Call.ok();
        });
        backend.on("/vister/visters", call -> {
            Store.User user = call.user();
            String name = call.str("searchname");
            String start = call.str("start_time");
            String end = call.str("end_time");
            if (!name.isEmpty()) {
                remember(user, "1", row("name", name));
            } else if (!start.isEmpty()) {
                remember(user, "2", row("starttime", start, "endtime", end));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : visits) {
                String day = String.valueOf(v.get("vtime"));
                day = day.length() > 10 ? day.substring(0, 10) : day;
                if (v.get("ouser").equals(call.str("ouser")) && status(call, "ostatus", v)
                        && String.valueOf(v.get("vname")).contains(name)
                        && (start.isEmpty() || day.compareTo(start) >= 0 && day.compareTo(end) <= 0)) {
                    list.add(v);
                }
            }
            return Call.ok("date", list);
        });
        backend.on("/vister/ovisters", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : visits) {
                if (v.get("vuser").equals(call.str("vuser")) && status(call, "status", v)) {
                    list.add(v);
                }
            }
            return Call.ok("date", list);
        });
        backend.on("/vister/searchhistory", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = searches.get(user.userId + "/" + call.str("searchtype"));
            return Call.ok("date", list == null ? new ArrayList<>() : list);
        });
        backend.on("/vister/visterStatus", call -> {
            decide(call, "2").put("reason", "");
            return Call.ok();
        });
        backend.on("/vister/visterRefuse", call -> {
            String reason = call.need("content", "请输入拒绝理由");
            decide(call, "3").put("reason", reason);
            return Call.ok();
        });
        backend.on("/vister/cancle", call -> {
            Map<String, Object> v = visit(call);
            if (!v.get("vuser").equals(call.user().userId) || !"1".equals(v.get("ostatus"))) {
                throw Call.refuse("只能取消待审核的申请");
            }
            visits.remove(v);
            return Call.ok();
        });
        backend.on("/vister/visterDetail", call -> Call.ok("date", row("vister", visit(call))));
        backend.on("/vister/savetime", call -> {
            Map<String, Object> v = visit(call);
            if (!v.get("ouser").equals(call.user().userId) || !"2".equals(v.get("ostatus"))) {
                throw Call.refuse("只能为已通过的访客设置访问权限");
            }
            String count = call.str("tcount");
            String start = call.str("start_time");
            if (count.isEmpty() && start.isEmpty()) {
                throw Call.refuse("请先添加访问权限");
            }
            v.put("vc", count.isEmpty() ? 0 : Integer.parseInt(count));
            v.put("startTime", start);
            v.put("endTime", call.str("end_time"));
            return Call.ok();
        });
        backend.on("/vister/visterContent", call -> {
            Map<String, Object> v = visit(call);
            Object qrcode = "2".equals(v.get("ostatus")) ? row("url", store.baseUrl + "pass/" + v.get("vid") + ".png") : null;
            return Call.ok("date", row("qrcode", qrcode, "vister", v, "visitor_content", row("content", v.get("reason"))));
        });
        backend.on("/api/ownerByHnid", call -> {
            call.user();
            Store.User owner = holder(call.need("hn_id", "请选择地址"));
            if (owner == null) {
                throw Call.refuse("该房屋暂无已认证的住户");
            }
            return Call.ok("data", owner);
        });
    }

    private static boolean status(Call call, String key, Map<String, Object> v) {
        return call.str(key).isEmpty() || call.str(key).equals(v.get("ostatus"));
    }

    private void remember(Store.User user, String type, Map<String, Object> search) {
        List<Map<String, Object>> list = searches.computeIfAbsent(user.userId + "/" + type, k -> new ArrayList<>());
        list.remove(search);
        list.add(0, search);
    }

    private Map<String, Object> visit(Call call) {
        String vid = call.need("vid", "没有这个访客申请");
        for (Map<String, Object> v : visits) {
            if (v.get("vid").equals(vid)) {
                return v;
            }
        }
        throw Call.refuse("没有这个访客申请");
    }

    /** The resident named in a pending application approves or refuses it. */
    private Map<String, Object> decide(Call call, String status) {
        Map<String, Object> v = visit(call);
        if (!v.get("ouser").equals(call.user().userId)) {
            throw Call.refuse("只有被访住户可以审核");
        }
        if (!"1".equals(v.get("ostatus"))) {
            throw Call.refuse("该申请已处理");
        }
        v.put("ostatus", status);
        v.put("status", status);
        return v;
    }

    // ---- loans

    private void loans(Backend backend) {
        backend.on("/loantype/list", call -> Call.ok("data",
                row("typeList", page(list("loanTypes"), call.num("page", 1), call.num("limit", 10)))));
        backend.on("/loanorder/submitCheck", call -> Call.ok("order", loan(call.user(), call.str("typeId"))));
        backend.on("/loanorder/save", call -> {
            Store.User user = call.user();
            String typeId = call.str("loanTypeId");
            if (find("loanTypes", "id", typeId) == null) {
                throw Call.refuse("没有这个贷款产品");
            }
            Map<String, Object> last = loan(user, typeId);
            if (last != null && Integer.valueOf(0).equals(last.get("status"))) {
                throw Call.refuse("您的申请正在审核中，请勿重复提交");
            }
            loans.add(0, row("userId", user.userId, "typeId", typeId, "status", 0,
                    "userName", call.need("userName", "请输入姓名"), "userAge", call.str("userAge"),
                    "loanMoney", call.need("loanMoney", "请输入借款金额"), "loanMonth", call.str("loanMonth"),
                    "loanIdentityType", call.str("loanIdentityType"), "loanPhone", call.str("loanPhone")));
            return Call.ok();
        });
    }

    private Map<String, Object> loan(Store.User user, String typeId) {
        for (Map<String, Object> order : loans) {
            if (order.get("userId").equals(user.userId) && order.get("typeId").equals(typeId)) {
                return order;
            }
        }
        return null;
    }

    // ---- complaints

    private static final String[] KINDS = {"", "公共", "服务", "环境", "其他"};

    private void complaints(Backend backend) {
        backend.on("/box/complaint", call -> {
            Store.User user = call.user();
            if (call.str("type").isEmpty()) {
                // The profile's feedback form sends no type and no files.
                feedback.add(row("uid", user.userId, "content", call.need("content", "请输入内容"),
                        "phone", call.str("phone"), "time", now()));
                return Call.ok();
            }
            int type = call.num("type", 0);
            if (type < 1 || type > 4) {
                throw Call.refuse("请选择以上任意一种");
            }
            // Request filetype 1 voice, 2 video, 3 images; a file's type: 1 video, 2 image, 3 voice.
            int kind = "1".equals(call.str("filetype")) ? 3 : "2".equals(call.str("filetype")) ? 1 : 2;
            List<Map<String, Object>> files = new ArrayList<>();
            List<String> urls = urlList(call.files);
            for (String url : kind == 1 ? urls.subList(0, Math.min(1, urls.size())) : urls) {
                // A video comes with its cover frame as the next file.
                String face = kind == 1 && urls.size() > 1 ? urls.get(1) : url;
                files.add(row("type", kind, "fileUrl", url, "faceUrl", face, "length", call.num("length", 0)));
            }
            if (files.isEmpty()) {
                throw Call.refuse("请选择以上任意一种");
            }
            int cbId = nextId++;
            List<Map<String, Object>> replies = new ArrayList<>();
            replies.add(row("reply", 1, "content", "您的" + KINDS[type] + "类投诉建议已收到，我们会尽快处理。",
                    "files", new ArrayList<>()));
            complaints.add(0, row("cbId", cbId, "uid", user.userId, "type", type,
                    "content", call.need("content", "请输入你的建议"), "time", now(), "address", call.str("address"),
                    "lon", call.str("lon"), "lat", call.str("lat"), "files", files, "replies", replies));
            return Call.ok();
        });
        backend.on("/box/complaintList", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : complaints) {
                if (c.get("uid").equals(user.userId)
                        && (call.str("type").isEmpty() || String.valueOf(c.get("type")).equals(call.str("type")))) {
                    mine.add(row("cbId", c.get("cbId"), "type", c.get("type"), "content", c.get("content"),
                            "time", c.get("time")));
                }
            }
            return Call.ok("data", page(mine, call.num("offset", 1), call.num("limit", 10)));
        });
        backend.on("/box/complaintDetail", call -> {
            Map<String, Object> c = complaint(call);
            return Call.ok("data", row("type", String.valueOf(c.get("type")), "content", c.get("content"),
                    "address", c.get("address"), "files", c.get("files")));
        });
        backend.on("/box/replyList", call -> Call.ok("data",
                page(replies(complaint(call)), call.num("offset", 1), call.num("limit", 1000))));
        backend.on("/box/reply", call -> {
            Map<String, Object> c = complaint(call);
            if (call.str("content").isEmpty() && call.files.isEmpty()) {
                throw Call.refuse("请输入回复内容");
            }
            List<Map<String, Object>> files = new ArrayList<>();
            for (String url : urlList(call.files)) {
                files.add(row("type", 2, "fileUrl", url, "faceUrl", url, "length", 0));
            }
            replies(c).add(row("reply", 0, "content", call.str("content"), "files", files));
            return Call.ok();
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> complaint) {
        return (List<Map<String, Object>>) complaint.get("replies");
    }

    private Map<String, Object> complaint(Call call) {
        Store.User user = call.user();
        for (Map<String, Object> c : complaints) {
            if (String.valueOf(c.get("cbId")).equals(call.str("cbId")) && c.get("uid").equals(user.userId)) {
                return c;
            }
        }
        throw Call.refuse("没有这条投诉建议");
    }

    // ---- messages

    private void messages(Backend backend) {
        backend.on("/sys/sysMessage", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : messagesOf(call.user())) {
                if (m.get("messageType").equals(call.num("messageType", 1))) {
                    list.add(m);
                }
            }
            return Call.ok("data", page(list, call.num("page", 1), call.num("limit", 10)));
        });
        backend.on("/sys/sysMessageDetail", call -> {
            Map<String, Object> m = message(call);
            m.put("messageRead", "y");
            return Call.ok("data", m);
        });
        backend.on("/sys/deleteSysMessage", call -> {
            messagesOf(call.user()).remove(message(call));
            return Call.ok();
        });
    }

    /** The system messages of the seed, then one order message for each order the user placed. */
    private List<Map<String, Object>> messagesOf(Store.User user) {
        List<Map<String, Object>> list = messages.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(user.userId, list);
            for (JsonElement e : store.seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                list.add(0, message(1, m.get("messageTitle").getAsString(), m.get("messageContent").getAsString(),
                        m.get("messageTime").getAsString()));
            }
        }
        Set<Object> seen = messagedOrders.computeIfAbsent(user.userId,
                k -> Collections.newSetFromMap(new IdentityHashMap<>()));
        for (Map<String, Object> order : store.table("productOrders")) {
            if (user.userId.equals(String.valueOf(order.get("userId"))) && seen.add(order)) {
                Object num = order.containsKey("orderNum") ? order.get("orderNum") : order.get("order_num");
                list.add(0, message(5, "订单消息", "您的订单" + (num == null ? "" : num) + "已提交", now()));
            }
        }
        return list;
    }

    private Map<String, Object> message(int type, String title, String content, String time) {
        return row("messageId", nextId++, "messageType", type, "messageTitle", title, "messageContent", content,
                "messageTime", time, "messageRead", "n");
    }

    private Map<String, Object> message(Call call) {
        for (Map<String, Object> m : messagesOf(call.user())) {
            if (String.valueOf(m.get("messageId")).equals(call.str("messageId"))) {
                return m;
            }
        }
        throw Call.refuse("消息不存在");
    }

    // ---- phone top-up

    private void topUp(Backend backend) {
        backend.on("/qianmi/getItemInfo", call -> {
            call.user();
            phone(call);
            return Call.ok("user", store.seed.getAsJsonArray("rechargeAmounts"));
        });
        backend.on("/mine/insertRechargePhone", call -> {
            Store.User user = call.user();
            String phone = phone(call);
            int fare = call.num("money", 0);
            if (find("rechargeAmounts", "fare", String.valueOf(fare)) == null) {
                throw Call.refuse("请选择缴费金额");
            }
            double gold = Double.parseDouble(call.str("gold").isEmpty() ? "0" : call.str("gold"));
            if (gold > Double.parseDouble(user.gold) + 1e-9) {
                throw Call.refuse("金币不足");
            }
            double real = Double.parseDouble(call.need("realMoney", "金额有误"));
            if (Math.abs(real + gold - fare) > 0.005) {
                throw Call.refuse("金额有误");
            }
            String orderNum = store.newId("RP");
            store.table("rechargeOrders").add(0, row("userId", user.userId, "user_id", Integer.parseInt(user.userId),
                    "order_num", orderNum, "rp_id", nextId++, "phone", phone, "money", String.valueOf(fare),
                    "total_money", String.valueOf(fare), "gold", String.valueOf(gold),
                    "real_money", String.format("%.2f", real), "rp_time", now(), "pay_time", "", "pay_status", 1,
                    "pay_type", 0));
            return Call.ok("user", row("orderNum", orderNum));
        });
        backend.on("/rechargephone/list", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : store.table("rechargeOrders")) {
                if (user.userId.equals(order.get("userId"))
                        && String.valueOf(order.get("pay_status")).equals(call.str("pay_status"))) {
                    list.add(order);
                }
            }
            return Call.ok("rechargePhoneList", page(list, call.num("offset", 1), call.num("limit", 10)));
        });
    }

    private static String phone(Call call) {
        String phone = call.need("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw Call.refuse("手机号码格式不正确");
        }
        return phone;
    }

    // ---- the circle

    private void circle(Backend backend) {
        backend.on("/tribune/hometribune", call -> {
            Store.User user = call.user();
            List<JsonObject> fixed = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("tribunes")) {
                if ("y".equals(e.getAsJsonObject().get("fixed").getAsString())) {
                    fixed.add(e.getAsJsonObject());
                }
            }
            List<Map<String, Object>> carouse = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                carouse.add(row("carouselId", carouse.size() + 1, "carouselImage", a.get("articleImage").getAsString(),
                        "carouselTime", a.get("articleTime").getAsString(), "carouselType", 1));
            }
            return Call.ok("data", row("fixedlist", fixed, "carouse", carouse,
                    "usertribune", tribunes(user, true), "article", store.seed.getAsJsonArray("articles")));
        });
        backend.on("/tribune/mytribune", call -> {
            Store.User user = call.user();
            return Call.ok("data", row("usertribune", tribunes(user, true), "recommtribune", tribunes(user, false)));
        });
        backend.on("/tribune/saveUserTribune", call -> {
            joinedBy(call.user()).add(tribune(call).get("trId").getAsString());
            return Call.ok();
        });
        backend.on("/tribune/deleteUserTribune", call -> {
            joinedBy(call.user()).remove(tribune(call).get("trId").getAsString());
            return Call.ok();
        });
        backend.on("/tribune/tribune", call -> {
            Store.User user = call.user();
            JsonObject tribune = tribune(call);
            String trId = tribune.get("trId").getAsString();
            String community = community(user, tribune, call.str("community"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if (post.get("tr_id").equals(trId) && post.get("community").equals(community)) {
                    list.add(show(user, post));
                }
            }
            int members = 0;
            for (Set<String> set : joined.values()) {
                members += set.contains(trId) ? 1 : 0;
            }
            return Call.ok("data", row("community", community, "fimage", tribune.get("fimage").getAsString(),
                    "image", tribune.get("image").getAsString(), "name", tribune.get("tribuneName").getAsString(),
                    "count", members, "isjoin", joinedBy(user).contains(trId) ? "y" : "n",
                    "postlist", page(list, call.num("offset", 1), call.num("limit", 10))));
        });
        backend.on("/tribune/postsave", call -> {
            Store.User user = call.user();
            JsonObject tribune = member(call, user);
            int type = call.num("type", 1);
            List<String> files = urlList(call.files);
            String imgs = "";
            if (type == 1 && call.str("content").isEmpty()) {
                throw Call.refuse("请输入内容");
            } else if (type == 2) {
                if (files.size() < 2) {
                    throw Call.refuse("请选择视频");
                }
                // The video comes first, then its cover frame; a post keeps "cover,video".
                imgs = files.get(1) + "," + files.get(0);
            } else if (type == 3) {
                if (files.isEmpty()) {
                    throw Call.refuse("请选择图片");
                }
                imgs = String.join(",", files);
            }
            posts.add(0, row("tr_id", tribune.get("trId").getAsString(), "trp_id", String.valueOf(nextId++),
                    "community", community(user, tribune, ""), "userId", user.userId, "avatar", user.avatar,
                    "username", user.username, "create_time", now(), "content", call.str("content"), "type", type,
                    "imgs", imgs));
            return Call.ok();
        });
        backend.on("/tribune/praise", call -> {
            Store.User user = call.user();
            Map<String, Object> post = post(call.need("trp_id", "没有这个帖子"));
            memberOf(user, post);
            Set<String> set = likes.computeIfAbsent((String) post.get("trp_id"), k -> new HashSet<>());
            if (!set.remove(user.userId)) {
                set.add(user.userId);
            }
            return Call.ok();
        });
        backend.on("/tribune/comment", call -> {
            Store.User user = call.user();
            Map<String, Object> post = post(call.need("trp_id", "没有这个帖子"));
            memberOf(user, post);
            String content = call.need("content", "请输入评论内容");
            for (Map<String, Object> parent : comments) {
                if (parent.get("trc_id").equals(call.str("parent_id"))) {
                    content = "回复" + parent.get("username") + "：" + content;
                }
            }
            comments.add(row("trc_id", String.valueOf(nextId++), "trp_id", post.get("trp_id"),
                    "user_id", user.userId, "username", user.username, "content", content));
            return Call.ok();
        });
        backend.on("/tribune/commentdelete", call -> {
            Store.User user = call.user();
            for (Map<String, Object> comment : comments) {
                if (comment.get("trc_id").equals(call.str("trc_id"))) {
                    if (!comment.get("user_id").equals(user.userId)) {
                        throw Call.refuse("只能删除自己的评论");
                    }
                    comments.remove(comment);
                    return Call.ok();
                }
            }
            throw Call.refuse("评论不存在");
        });
        backend.on("/tribune/deleteMypost", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String trpId : call.need("trp_id", "请选择要删除的帖子").split(",")) {
                Map<String, Object> post = post(trpId);
                if (!post.get("userId").equals(user.userId)) {
                    throw Call.refuse("只能删除自己的帖子");
                }
                gone.add(post);
            }
            posts.removeAll(gone);
            return Call.ok();
        });
        backend.on("/tribune/mypost", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if (post.get("userId").equals(user.userId) && post.get("tr_id").equals(call.str("tr_id"))) {
                    list.add(row("trpId", post.get("trp_id"), "content", post.get("content"), "type", post.get("type"),
                            "imgs", post.get("imgs"), "createTime", post.get("create_time")));
                }
            }
            return Call.ok("data", row("list", page(list, call.num("offset", 1), call.num("limit", 10))));
        });
        backend.on("/tribune/reporttype", call -> Call.ok("data", row("list", store.seed.getAsJsonArray("reportTypes"))));
        backend.on("/tribune/reportsave", call -> {
            Store.User user = call.user();
            Map<String, Object> post = post(call.need("trp_id", "没有这个帖子"));
            String types = call.need("rt_ids", "请先选择举报类型");
            for (String rtId : types.split(",")) {
                if (find("reportTypes", "rtId", rtId) == null) {
                    throw Call.refuse("请先选择举报类型");
                }
            }
            for (Map<String, Object> report : reports) {
                if (report.get("trp_id").equals(post.get("trp_id")) && report.get("userId").equals(user.userId)) {
                    throw Call.refuse("您已举报过该帖子");
                }
            }
            reports.add(row("tr_id", post.get("tr_id"), "trp_id", post.get("trp_id"), "userId", user.userId,
                    "rt_ids", types, "content", call.need("content", "请先输入举报内容"), "imgs", urls(call.files)));
            return Call.ok();
        });
    }

    private Set<String> joinedBy(Store.User user) {
        return joined.computeIfAbsent(user.userId, k -> new HashSet<>());
    }

    /** The tribunes (not the fixed ones) that I joined, or that I did not. */
    private List<JsonObject> tribunes(Store.User user, boolean mine) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("tribunes")) {
            JsonObject t = e.getAsJsonObject();
            if (!"y".equals(t.get("fixed").getAsString())
                    && joinedBy(user).contains(t.get("trId").getAsString()) == mine) {
                list.add(t);
            }
        }
        return list;
    }

    private JsonObject tribune(Call call) {
        JsonObject tribune = find("tribunes", "trId", call.str("tr_id"));
        if (tribune == null) {
            throw Call.refuse("没有这个论坛");
        }
        return tribune;
    }

    private JsonObject member(Call call, Store.User user) {
        JsonObject tribune = tribune(call);
        if (!joinedBy(user).contains(tribune.get("trId").getAsString())) {
            throw Call.refuse("请先加入论坛");
        }
        return tribune;
    }

    private void memberOf(Store.User user, Map<String, Object> post) {
        if (!joinedBy(user).contains(post.get("tr_id"))) {
            throw Call.refuse("请先加入论坛");
        }
    }

    /** The "社区平台" tribune is one per community (by id): the one asked for, else that of my first house. */
    private String community(Store.User user, JsonObject tribune, String asked) {
        if (!"社区平台".equals(tribune.get("tribuneName").getAsString())) {
            return "";
        }
        if (!asked.isEmpty()) {
            return asked;
        }
        List<Map<String, Object>> mine = houses(user);
        return mine.isEmpty() ? "" : String.valueOf(mine.get(0).get("communityId"));
    }

    private Map<String, Object> post(String trpId) {
        for (Map<String, Object> post : posts) {
            if (post.get("trp_id").equals(trpId)) {
                return post;
            }
        }
        throw Call.refuse("帖子不存在");
    }

    private Map<String, Object> show(Store.User user, Map<String, Object> post) {
        Set<String> liked = likes.getOrDefault(post.get("trp_id"), Collections.emptySet());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            if (comment.get("trp_id").equals(post.get("trp_id"))) {
                list.add(comment);
            }
        }
        Map<String, Object> shown = new LinkedHashMap<>(post);
        shown.put("praisecount", liked.size());
        shown.put("ispraise", liked.contains(user.userId) ? "y" : "n");
        shown.put("isdelete", post.get("userId").equals(user.userId) ? "y" : "n");
        shown.put("commentList", list);
        shown.put("state", 0);
        return shown;
    }

    // ---- shared helpers

    /** My verified house records (the "houses" table AUTH fills). */
    private List<Map<String, Object>> houses(Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> house : store.table("houses")) {
            if (user.userId.equals(String.valueOf(house.get("userId"))) && "1".equals(String.valueOf(house.get("status")))) {
                list.add(house);
            }
        }
        return list;
    }

    /** The user who holds a verified record of the house. */
    private Store.User holder(String hnId) {
        for (Store.User user : store.usersByMobile.values()) {
            for (Map<String, Object> house : houses(user)) {
                if (hnId.equals(String.valueOf(house.get("hnId")))) {
                    return user;
                }
            }
        }
        return null;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : store.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Page n (from 1) of the list. */
    private static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size())));
    }

    /** The addresses the uploaded files are served at. */
    private static List<String> urlList(List<String> files) {
        return new ArrayList<>(files);
    }

    private static String urls(List<String> files) {
        return String.join(",", urlList(files));
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
