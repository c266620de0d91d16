package com.telvalin.service;

import org.junit.rules.ExternalResource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Test rule: puts a scene before the camera (the system property "camera.scene" that the camera
 * and face stand-ins read): a JPEG picture whose comment carries the words written on it, one
 * "key: value" line each. Takes the scene away after the test.
 */
public class Scene extends ExternalResource {

    /** Holds a picture carrying these lines before the camera; none for a picture without words. */
    public File hold(String... lines) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] image = jpeg.toByteArray();
        File file = File.createTempFile("scene", ".jpg");
        file.deleteOnExit();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(image, 0, 2);
            if (lines.length > 0) {
                byte[] words = String.join("\n", lines).getBytes("UTF-8");
                out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((words.length + 2) >> 8), (byte) (words.length + 2)});
                out.write(words);
            }
            out.write(image, 2, image.length - 2);
        } finally {
            out.close();
        }
        System.setProperty("camera.scene", file.getAbsolutePath());
        return file;
    }

    @Override
    protected void after() {
        System.clearProperty("camera.scene");
    }
}
