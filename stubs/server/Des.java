/*
 * Stand-in for the app's backend (part of server.LfpServer): decrypts what the app's DesUtil encrypts
 * (login account and password). Transformation, key and IV come from the setting both share,
 * des.properties on the class path (src/main/resources/des.properties).
 */
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Des {

    private static final Properties SETTING = load();

    private Des() {
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = Des.class.getResourceAsStream("/des.properties")) {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                return p;
            }
            // 单独启动且资源目录不在类路径上时，读源码树里的同一份文件
            Path file = Paths.get("src/main/resources/des.properties");
            p.load(new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8));
            return p;
        } catch (IOException e) {
            throw new IllegalStateException("des.properties 读取失败", e);
        }
    }

    /** 解密失败返回 null */
    static String decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance(SETTING.getProperty("des.transformation"));
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        c.init(mode, factory.generateSecret(new DESKeySpec(SETTING.getProperty("des.key").getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(SETTING.getProperty("des.iv").getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
