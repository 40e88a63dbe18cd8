/*
 * Copies bundled assets into the app's internal files directory and offers small byte, audio-level
 * and text helpers. readCopyList yields asset paths, and copyAssetList sends each one to
 * copyAssetDir, which recurses through directories and hands single files to copyAsset and
 * copyStream. updateAssetsIfVersionChanged runs that copy only when the assets version differs
 * from the one stored in SharedPreferences, and saves the new version only after the copy
 * succeeds. The three synchronized entry points share the class lock, so no two of them run at
 * once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssetUtils {
  public static final String TAG = "CommonUtils";

  /**
   * Bounds are inclusive and max is tested first: clampInt(15, 0, 10) is 10, and clampInt(-3, 0,
   * 10) is 0.
   */
  public static int clampInt(int value, int min, int max) {
    if (value >= max) {
      return max;
    } else if (value <= min) {
      return min;
    } else {
      return value;
    }
  }

  /**
   * The negated comparisons make a NaN value fail the first test and return max.
   */
  public static float clampFloat(float value, float min, float max) {
    if (!(value < max)) {
      return max;
    } else if (!(value > min)) {
      return min;
    } else {
      return value;
    }
  }

  /**
   * Reads the bytes as little-endian 32-bit ints; leftover bytes that do not fill an int are
   * dropped, so 10 bytes yield 2 ints.
   */
  public static int[] toIntArray(byte[] byteArray) {
    ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer intBuffer = byteBuffer.asIntBuffer();
    int[] intArray = new int[intBuffer.remaining()];
    intBuffer.get(intArray);
    return intArray;
  }

  /**
   * Writes the low byte first, so 0x1234 becomes 0x34, 0x12; null and empty input both return null
   * rather than an empty array.
   */
  public static byte[] shortsToBytes(short[] shorts) {
    if (shorts == null) {
      return null;
    }
    int len;
    if ((len = shorts.length) == 0) {
      return null;
    }
    byte[] bytes = new byte[2 * len];
    int i = 0;
    for (int index = 0; index < len; index++) {
      short ushort = shorts[index];
      bytes[i++] = (byte) (ushort & 0xff);
      bytes[i++] = (byte) ((ushort >> 8) & 0xff);
    }
    return bytes;
  }

  /**
   * Takes steps = length / increment little-endian ints from toIntArray, averages their squares
   * and returns ten times the base-10 log of that mean. For example, samples all equal to 10 give
   * a mean of 100 and a result of 20. The cast to double comes before the multiply, so squaring
   * cannot overflow int. A zero mean gives Integer.MIN_VALUE, since log10 returns negative
   * infinity; zero steps give 0, since NaN casts to 0.
   */
  public static int computeLogPower(byte[] byteArray, int increment) {
    double maxnet = 0;
    int[] intArray = toIntArray(byteArray);
    int steps = intArray.length / increment;
    double sum = 0;
    for (int index = 0; index < steps; index++) {
      int data;
      if (increment != 1) {
        data = intArray[index * increment + 5];
      } else {
        data = intArray[index * increment];
      }
      sum += (double) data * data;
    }
    maxnet = sum / (steps * 1.0);
    int journal = (int) (Math.log10(maxnet) * 10);
    return journal;
  }

  // Peak absolute sample scaled down to a 0..100 level
  public static int getVolumeLevel(short[] shorts) {
    short level = 0;
    short max = 0;
    for (short s:shorts){
      if(s<0){
        s= (short)-s;
      }
      if(s>max){
        max = s;
      }
    }
    // Shifting by 7 divides by 128: a peak of 6400 gives 50, and peaks of 12928 or more exceed 100
    // and are capped.
    level = (short)(max>>7);
    if(level>100){
      level = 100;
    }
    return level;
  }

  /**
   * Returns null, not an empty array, when listing throws.
   */
  public static String[] listAssetFiles(Context context, String path) {
    String[] assets = null;
    try {
      assets = context.getAssets().list(path);
    } catch (IOException e) {
      Log.e(TAG, "getFileNames: list ", e);
    }
    return assets;
  }

  /**
   * Copies one asset to destFile, overwriting its content, and returns false if any step throws;
   * both streams are closed in finally either way.
   */
  public static boolean copyAsset(AssetManager assetManager, String srcFile, String destFile) {
    InputStream in = null;
    OutputStream out = null;
    String newFile = null;
    // Asset paths are relative to the assets root, so a leading '/' is dropped before opening.
    if (srcFile.length() > 0 && srcFile.charAt(0) == '/') {
      srcFile = srcFile.substring(1);
    }
    try {
      in = assetManager.open(srcFile);
      newFile = destFile;
      (new File(newFile)).createNewFile();
      out = new FileOutputStream(newFile);
      copyStream(in, out);
      out.flush();
    } catch (Exception e) {
      Log.e(TAG, "Abort copying asset files from [" + srcFile + "" + destFile + "]" , e);
      return false;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          Log.e(TAG, String.valueOf(e));
        }
      }
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          Log.e(TAG, "", e);
        }
      }
    }
    return true;
  }

  /**
   * Copies in 1 KB chunks until read returns -1 and leaves both streams open for the caller to
   * close.
   */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }

  /**
   * An empty listing is copied as one file, since AssetManager.list returns an empty array for a
   * file; an empty asset directory therefore also goes to copyAsset. Otherwise the destination
   * directory is made and each child is copied in turn, stopping at the first failure or any
   * exception.
   */
  public static boolean copyAssetDir(AssetManager assetManager, String srcDir, String destDir) {
    try {
      String[] files = assetManager.list(srcDir);
      boolean result = true;
      if (files.length == 0) {
        result &= copyAsset(assetManager,
            srcDir,
            destDir);
      } else {
        File dir = new File(destDir);
        if (!dir.exists()) {
          // Made before the children so their output files have a parent; mkdirs also creates
          // missing ancestors.
          dir.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
          if(!files[i].equals("") && files[i]!=null){
            result &= copyAssetDir(assetManager,
                srcDir + "" + files[i],
                destDir + "" + files[i]);
            if(!result){
              return result;
            }
          }
        }

      }
      return result;
    } catch (Exception e) {
      Log.e(TAG, "Abort copying asset files", e);
      return false;
    }
  }

  /**
   * Copies in list order to destDir plus each path and stops at the first failure; an empty list
   * returns true.
   */
  public static boolean copyAssetList(AssetManager assetManager, List<String> list, String destDir) {
    for (String path : list) {
      if (!copyAssetDir(assetManager, path, destDir + "" + path)) {
        return false;
      }
    }
    return true;
  }

  // Reads asset paths from copylist.txt, skipping blank lines and '#' comments
  public static List<String> readCopyList(AssetManager assetManager) {
    List<String> copyList = new ArrayList<>();
    InputStream in;
    BufferedReader bufferedReader = null;
    try {
      in = assetManager.open("copylist.txt");
      InputStreamReader inputStreamReader = new InputStreamReader(in);
      bufferedReader = new BufferedReader(inputStreamReader);
      String path;
      while ((path = bufferedReader.readLine()) != null) {
        // Only the trimmed text is tested; the line is stored untrimmed, so ' fonts ' keeps its
        // spaces.
        if (!path.trim().startsWith("#") && !path.trim().isEmpty()) {
          copyList.add(path);
        }
      }
    } catch (IOException e) {
      Log.e(TAG, "Abort reading copy list file", e);
    } finally {
      try {
        if (bufferedReader != null) bufferedReader.close();
      } catch (IOException ee) {
        Log.e(TAG, "Fail to close copy list file", ee);
      }
    }
    return copyList;
  }

  public static String getFilesDirPath(Context context) {
    return context.getApplicationContext().getFilesDir().toString() + "";
  }

  /**
   * A missing stored value reads as 'default', and a null version never equals a string, so both
   * cases count as changed.
   */
  public static boolean isVersionChanged(SharedPreferences prefs, String version) {
    final String storedVersion = prefs.getString("version", "default");
    return !storedVersion.equals(version);
  }

  /**
   * Reads the asset in 4 KB chunks, parses it as JSON and returns its assets_version string; any
   * failure, including a missing key, returns null.
   */
  public static String readAssetsVersion(Context context) {
    String content = null;
    try {
      InputStream inputStream = context.getAssets().open("");
      int size;
      byte[] buffer = new byte[4096];
      StringBuffer stringBuffer = new StringBuffer();
      while ((size = inputStream.read(buffer)) > 0) {
        stringBuffer.append(new String(buffer, 0, size, "utf-8"));
      }
      inputStream.close();
      JSONObject jsonObject = new JSONObject(stringBuffer.toString());
      content = jsonObject.getString("assets_version");
      content.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return content;
  }

  /**
   * Order matters: read the version, copy only if it changed, then save it; returns true when
   * nothing needed copying.
   */
  public static synchronized boolean updateAssetsIfVersionChanged(Context context) {
    String filesPath = getFilesDirPath(context);
    String version = readAssetsVersion(context);
    AssetManager assetManager = context.getApplicationContext().getAssets();
    SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    if (isVersionChanged(prefs, version)) {
      List<String> copyList = readCopyList(assetManager);
      if (!copyAssetList(assetManager, copyList, filesPath)) {
        return false;
      } else {
        // Saved only after every copy succeeded, so a failed copy is retried on the next call;
        // apply writes asynchronously.
        prefs.edit().putString("version", version).apply();
      }
    }
    return true;
  }

  /**
   * Copies every listed path without checking or saving the version.
   */
  public static synchronized boolean copyAllAssets(Context context) {
    String filesPath = getFilesDirPath(context);
    AssetManager assetManager = context.getApplicationContext().getAssets();
    List<String> copyList = readCopyList(assetManager);
    if (!copyAssetList(assetManager, copyList, filesPath)) {
      return false;
    }
    return true;
  }

  /**
   * Copies one asset file or directory to the same relative path under the files directory.
   */
  public static synchronized boolean copyAssetFolder(Context context, String path) {
    String filesPath = getFilesDirPath(context);
    AssetManager assetManager = context.getApplicationContext().getAssets();
    String srcDir = path;
    String destDir = filesPath + "" + path;
    if (!copyAssetDir(assetManager, srcDir, destDir)) {
      return false;
    }
    return true;
  }

  /**
   * Reads byte by byte, decodes with the platform default charset and returns null on any error.
   */
  public static String readAssetText(Context context, String path){
    String text = null;
    try {
      InputStream in = context.getAssets().open(path);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      int ch;
      while ((ch = in.read()) != -1)
        outputStream.write(ch);
      text = outputStream.toString();
    } catch (Exception e) {
      Log.e(TAG,"read asset file error , " + path + " , " +e.toString());
      return null;
    }
    return text;
  }

  /**
   * True whenever a marker file with a fixed name exists in the external storage root.
   */
  public static boolean isDebugMode() {
    String gatePath = Environment.getExternalStorageDirectory().getPath() + "/AliSROpenDebugMode";
    File file = new File(gatePath);
    return file.exists();
  }

  /**
   * A trailing '/' marks a directory; anything else, even an empty string, counts as a file path.
   */
  public static boolean isFilePath(String path){
    return !path.endsWith("/");
  }
}
