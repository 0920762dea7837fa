// Stand-in for the device camera: yields the image file the system property camera.image names,
// or nothing.
package device.camera;

import java.io.File;

public class Camera {

    public static File takePicture() {
        String path = System.getProperty("camera.image");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new File(path);
    }
}
