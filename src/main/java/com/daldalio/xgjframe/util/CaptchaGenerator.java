/*
 * Creates a random alphanumeric code and paints it as a captcha bitmap with a light grey
 * background, the code in bold black anti-aliased text, and five randomly coloured lines drawn
 * over it. The string and the bitmap come from separate calls. A caller generates the code, keeps
 * it to check the user's input, and passes it to generateCaptchaBitmap. Each method makes its own
 * Random, so no state is shared between calls.
 */
package com.daldalio.xgjframe.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Random;

public class CaptchaGenerator {
    private static final String CHAR_SET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // 生成随机字符串
    public static String generateCaptchaString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHAR_SET, and a length of 0 yields
            // an empty string.
            sb.append(CHAR_SET.charAt(random.nextInt(CHAR_SET.length())));
        }
        return sb.toString();
    }

    // 生成验证码图片
    public static Bitmap generateCaptchaBitmap(String captchaString, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(50);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);

        // 填充背景色
        canvas.drawColor(Color.parseColor("#F5F5F5"));

        // 绘制验证码文本
        canvas.drawText(captchaString, 20, height / 2 + 15, paint);

        // 绘制干扰线
        drawInterferenceLines(canvas, width, height);

        return bitmap;
    }

    // 绘制干扰线
    private static void drawInterferenceLines(Canvas canvas, int width, int height) {
        Random random = new Random();
        Paint paint = new Paint();
        paint.setStrokeWidth(2.5f);

        for (int i = 0; i < 5; i++) {
            paint.setColor(getRandomColor(random));
            // Endpoints fall anywhere inside the bitmap, and the lines are drawn after the text so
            // they cross the characters.
            int startX = random.nextInt(width);
            int startY = random.nextInt(height);
            int endX = random.nextInt(width);
            int endY = random.nextInt(height);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    // 生成随机颜色
    private static int getRandomColor(Random random) {
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);

        return Color.rgb(red, green, blue);
    }

}
