/*
 * Static helpers that create a directory, write and read a whole file as UTF-8, and send a GET
 * whose response is printed. Each method catches its own exceptions, so callers never see a
 * failure. readFile signals a failure only by returning an empty string.
 */
package com.ak.h5_app;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.EncodingUtils;

public class FileUtils {

	public static void ensureDir(String path){

        File f = new File(path);
        if(!f.exists()){
            // mkdir creates only the last path element, so the parent must already exist;
            // MainActivity creates baseDir before its subfolders for this reason.
            f.mkdir();
        }
    }

    public static void writeFile(String filename, String writestr){

        try
        {
            // FileOutputStream truncates an existing file, so the whole content is replaced; an
            // empty string leaves an empty file.
            try (FileOutputStream outputStream = new FileOutputStream(filename)) {
                outputStream.write(writestr.getBytes("utf-8"));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    public static String readFile( String fileName ){
        String res = "";
        try {

            FileInputStream fin = new FileInputStream(fileName);
            // available() is taken as the file size, and the whole file is read in a single call.
            int length = fin.available();
            byte [] buffer = new byte[length];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
            fin.close();

        }
        catch (Exception e) {

        }
        // Returns an empty string both for a missing file and for an empty one, so callers treat
        // these the same.
        return res;
    }

    public static void httpGetPrint( String surl ){
    	
        try{
            URL url = new URL(surl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"utf-8"));
            for (String line = reader.readLine();line !=null;line = reader.readLine()) {
                // Response lines go to standard output only; nothing is returned to the caller.
                System.out.println(line);
            }
            reader.close();
            // Disconnect
            connection.disconnect();

        }catch(Exception e)
        {
        	Log.d("AK_DEBUG", e.toString());
        }
    }
}
