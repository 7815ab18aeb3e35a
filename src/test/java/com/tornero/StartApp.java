package com.tornero;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app in Robolectric, prints the screen it lands on and
 * writes target/start.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
   @Test
   public void start() throws Exception {
      Activity screen = AppDriver.launch();
      View decor = screen.getWindow().getDecorView();
      System.out.println("== " + screen.getClass().getName() + "\n" + AppDriver.texts(decor));
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/start.png")) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
   }
}
