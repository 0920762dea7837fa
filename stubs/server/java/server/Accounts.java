package server;

/** Endpoints of accounts: SMS codes, registration and login. */
final class Accounts {
    private Accounts() {
    }

    static void register(Backend backend) {
        backend.on("/api/getcaptcha", call -> {
            call.store.sendCode(mobile(call));
            return Call.ok();
        });
        backend.on("/api/register", call -> {
            String mobile = mobile(call);
            String password = call.need("password", "请输入密码");
            if (!call.store.codeMatches(mobile, call.str("verification"))) {
                throw Call.refuse("验证码错误");
            }
            if (call.store.usersByMobile.containsKey(mobile)) {
                throw Call.refuse("该手机号已注册");
            }
            return Call.ok("user", call.store.addUser(mobile, password));
        });
        backend.on("/api/login", call -> {
            Store.User user = call.store.usersByMobile.get(mobile(call));
            if (user == null || !user.password.equalsIgnoreCase(call.str("password"))) {
                throw Call.refuse("手机号或密码错误");
            }
            return Call.ok("user", user, "token", call.store.newToken(user));
        });
        backend.on("/mine/mine", call -> Call.ok("user", call.user()));
    }

    private static String mobile(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw Call.refuse("手机号格式不正确");
        }
        return mobile;
    }
}
