/*
 * Runs one HTTP GET on a background thread and gives the body and status code to a listener on the
 * main thread. doGet stores the listener and starts the task; a failed read cancels it, so the
 * listener gets onCancelled instead of onResponse.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Http GET请求，结果回到主线程
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {
    private SdkHttpListener mListener;
    private int mStatus;

    public SdkHttpTask(Context context) {
    }

    public void doGet(SdkHttpListener listener, String url) {
        mListener = listener;
        // An AsyncTask runs only once, so each request needs a new SdkHttpTask.
        execute(url);
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(params[0]).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            mStatus = conn.getResponseCode();
            // Outside 200–299 the body is not read: the listener gets null with the real status,
            // e.g. null and 404.
            if (mStatus < 200 || mStatus > 299) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Cancelling makes AsyncTask call onCancelled rather than onPostExecute once this
            // method returns.
            cancel(false);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        mListener.onResponse(result, mStatus);
    }

    @Override
    protected void onCancelled() {
        mListener.onCancelled();
    }
}
