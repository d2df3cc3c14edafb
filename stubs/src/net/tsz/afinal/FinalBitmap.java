package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small working replacement for afinal's FinalBitmap (the library is not served by any registry).
 * display(ImageView, url) loads the picture on configBitmapLoadThreadSize threads, from the memory
 * cache, the disk cache under configDiskCachePath (skipped where it can't be written) or the URL,
 * scales it down to configBitmapMaxWidth/Height, and sets it on the main thread; on failure it
 * sets the configLoadfailImage picture.
 */
public class FinalBitmap {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** The URL each view is to show now, so a recycled row does not get an older picture. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private int threadSize = 1;
	private int memoryCacheSize = 1024 * 1024;
	private int maxWidth;
	private int maxHeight;
	private int loadFailImage;
	private File diskCacheDir;
	private LruCache<String, Bitmap> memoryCache;
	private ExecutorService executor;

	public FinalBitmap(Context context) {
	}

	public void configBitmapLoadThreadSize(int size) {
		threadSize = size;
	}

	public void configDiskCachePath(String path) {
		File dir = new File(path);
		diskCacheDir = (dir.isDirectory() || dir.mkdirs()) && dir.canWrite() ? dir : null;
	}

	public void configMemoryCacheSize(int size) {
		memoryCacheSize = size;
	}

	/** Rounded corners in the original; every picture is shown as it is here. */
	public void configDisplayStyle(int style) {
	}

	public void configLoadfailImage(int resId) {
		loadFailImage = resId;
	}

	public void configBitmapMaxWidth(int width) {
		maxWidth = width;
	}

	public void configBitmapMaxHeight(int height) {
		maxHeight = height;
	}

	public void init() {
		memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
		executor = Executors.newFixedThreadPool(threadSize);
	}

	public void display(final ImageView imageView, final String url) {
		if (memoryCache == null) {
			init();
		}
		Bitmap cached = memoryCache.get(url);
		synchronized (pending) {
			pending.put(imageView, url);
		}
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						synchronized (pending) {
							if (!url.equals(pending.get(imageView))) {
								return;
							}
							pending.remove(imageView);
						}
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else if (loadFailImage != 0) {
							imageView.setImageResource(loadFailImage);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		try {
			File cacheFile = diskCacheDir == null ? null : new File(diskCacheDir, Integer.toHexString(url.hashCode()));
			byte[] data;
			if (cacheFile != null && cacheFile.isFile()) {
				data = Files.readAllBytes(cacheFile.toPath());
			} else {
				data = download(url);
				if (cacheFile != null) {
					OutputStream out = new FileOutputStream(cacheFile);
					out.write(data);
					out.close();
				}
			}
			return decode(data);
		} catch (Exception e) {
			return null;
		}
	}

	private static byte[] download(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	private Bitmap decode(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
				|| (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (bitmap != null && ((maxWidth > 0 && bitmap.getWidth() > maxWidth)
				|| (maxHeight > 0 && bitmap.getHeight() > maxHeight))) {
			float scale = Math.min(maxWidth > 0 ? (float) maxWidth / bitmap.getWidth() : 1f,
					maxHeight > 0 ? (float) maxHeight / bitmap.getHeight() : 1f);
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		}
		return bitmap;
	}
}
