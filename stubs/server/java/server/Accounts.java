package server;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Endpoints of accounts: SMS codes, registration, login, password reset and third-party sign-in. */
final class Accounts {
    /** Third-party accounts ("type:third") bound to a user. */
    private final Map<String, Store.User> thirds = new HashMap<>();

    private Accounts() {
    }

    static void register(Backend backend) {
        Accounts accounts = new Accounts();
        backend.on("/api/getcaptcha", call -> {
            call.store.sendCode(mobile(call));
            return Call.ok();
        });
        backend.on("/api/register", call -> {
            String mobile = mobile(call);
            String password = call.need("password", "请输入密码");
            checkCode(call, mobile);
            if (call.store.usersByMobile.containsKey(mobile)) {
                throw Call.refuse("该手机号已注册");
            }
            Store.User user = call.store.addUser(mobile, password);
            return Call.ok("user", user, "token", call.store.newToken(user));
        });
        backend.on("/api/login", call -> {
            Store.User user = call.store.usersByMobile.get(mobile(call));
            if (user == null || !user.password.equalsIgnoreCase(call.str("password"))) {
                throw Call.refuse("手机号或密码错误");
            }
            return Call.ok("user", user, "token", call.store.newToken(user));
        });
        backend.on("/mine/mine", call -> Call.ok("user", call.user()));
        backend.on("/api/getcaptcha3", call -> {
            call.store.sendCode(registered(call).mobile);
            return Call.ok();
        });
        backend.on("/api/updatePassword", call -> {
            Store.User user = registered(call);
            String password = call.need("password", "请输入密码");
            checkCode(call, user.mobile);
            user.password = password;
            return Call.ok();
        });
        backend.on("/api/qlcaptcha", call -> {
            call.store.sendCode(mobile(call));
            return Call.ok();
        });
        backend.on("/api/thirdLogin", call -> {
            Store.User user = accounts.thirds.get(third(call));
            if (user == null) {
                return Call.ok("user", new HashMap<>(), "is_bunding", "n");
            }
            return Call.ok("user", user, "token", call.store.newToken(user), "is_bunding", "y");
        });
        backend.on("/api/bundling", call -> {
            String mobile = mobile(call);
            String third = third(call);
            checkCode(call, mobile);
            Store.User user = call.store.usersByMobile.get(mobile);
            if (user == null) {
                user = call.store.addUser(mobile, "");
            }
            accounts.thirds.put(third, user);
            return Call.ok("user", user, "token", call.store.newToken(user), "is_bunding", "y");
        });
        // The pay-password screens confirm the phone of the signed-in user; the reply carries the
        // code under user.code, as their response bean reads it.
        backend.on("/api/getCaptcha5", call -> {
            String mobile = own(call);
            return Call.ok("user", Collections.singletonMap("code", call.store.sendCode(mobile)));
        });
        backend.on("/api/checkCaptcha5", call -> {
            checkCode(call, own(call));
            return Call.ok();
        });
    }

    private static String mobile(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw Call.refuse("手机号格式不正确");
        }
        return mobile;
    }

    private static Store.User registered(Call call) {
        Store.User user = call.store.usersByMobile.get(mobile(call));
        if (user == null) {
            throw Call.refuse("该手机号未注册");
        }
        return user;
    }

    private static String own(Call call) {
        Store.User user = call.user();
        if (!user.mobile.equals(mobile(call))) {
            throw Call.refuse("请输入本账号绑定的手机号");
        }
        return user.mobile;
    }

    private static String third(Call call) {
        return call.need("type", "登录方式错误") + ":" + call.need("third", "授权失败");
    }

    private static void checkCode(Call call, String mobile) {
        if (!call.store.codeMatches(mobile, call.str("verification"))) {
            throw Call.refuse("验证码错误");
        }
    }
}
