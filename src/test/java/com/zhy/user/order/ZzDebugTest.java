package com.zhy.user.order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzDebugTest {
    @Test public void t() throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode("hello", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(300,300,java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x=0;x<300;x++) for(int y=0;y<300;y++) im.setRGB(x,y,m.get(x,y)?0:0xFFFFFF);
        java.io.File f = java.io.File.createTempFile("paycode",".png");
        javax.imageio.ImageIO.write(im,"png",f);
        System.out.println("DBG size " + f.length());
        android.graphics.Bitmap b;
        try (java.io.FileInputStream in = new java.io.FileInputStream(f)) { b = android.graphics.BitmapFactory.decodeStream(in); }
        System.out.println("DBG bitmap " + b + (b == null ? "" : " " + b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(0,0)) + " " + Integer.toHexString(b.getPixel(150,150))));
        int[] px = new int[300*300]; b.getPixels(px,0,300,0,0,300,300);
        try { System.out.println("DBG " + new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(300,300,px)))).getText()); } catch (Exception e) { System.out.println("DBG " + e); }
    }
}
