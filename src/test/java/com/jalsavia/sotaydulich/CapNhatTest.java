/*
 * Tests the database update button in settings against a file server on loopback. Before each test
 * a server starts on a system-chosen port, serving stubs/www, and the settings screen opens; after
 * each test the server stops. update points the screen's static download address at a server,
 * presses the button and waits for the result toast. The checks cover a successful download, a
 * missing file, a transfer cut off part way, and no active network.
 */
package com.jalsavia.sotaydulich;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalsavia.helper.AppTestBase;
import com.jalsavia.khachsan.DanhSachKhachSanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import server.DownloadServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CapNhatTest extends AppTestBase {
	DownloadServer server;
	CaiDatActivity settings;

	@Before
	public void startServer() throws Exception {
		server = new DownloadServer(0, new File("stubs/www"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settings = click(main, R.string.action_settings, CaiDatActivity.class);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The test's own setting: the download address on this machine. */
	void update(int port, String path) throws Exception {
		// file_url is a private static field, so it is set by reflection with a null target, and
		// each call overwrites it before the press.
		Field url = CaiDatActivity.class.getDeclaredField("file_url");
		url.setAccessible(true);
		url.set(null, "http://127.0.0.1:" + port + path);
		// Clearing toasts first lets the loop below tell the new result from an old toast.
		ShadowToast.reset();
		click(settings, R.string.capnhatcsdl, null);
		// The result arrives later, so this polls every 20 ms and runs pending main-looper tasks.
		// It stops at the first toast or after 500 tries, about 10 seconds.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void updateDownloadsTheNewDatabaseAndTheListsShowIt() throws Exception {
		update(server.getPort(), "/SoTayDuLich/sotaydulich_ver2.sqlite");
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals("Cập nhật thành công", ShadowToast.getTextOfLatestToast());
		DanhSachKhachSanActivity list = Robolectric.buildActivity(DanhSachKhachSanActivity.class,
				new Intent().putExtra("key", 1)).setup().get();
		// A list built afterwards reads the downloaded data, so its title shows a count of 4.
		assertEquals("Khách sạn (4)", list.getActionBar().getTitle());
	}

	@Test
	public void noNetworkAndFailedDownloadSayWhatWentWrong() throws Exception {
		// The length of the database in use is the baseline, and a failed update must leave it
		// unchanged.
		long before = new File(DATA, "sotaydulich.sqlite").length();
		// The server answers 404 for a path it has no file for.
		update(server.getPort(), "/SoTayDuLich/missing.sqlite");
		assertEquals("Cập nhật thất bại", ShadowToast.getTextOfLatestToast());
		assertEquals(before, new File(DATA, "sotaydulich.sqlite").length());

		// The network drops after the first 5000 bytes: the copy in use stays whole.
		HttpServer dropping = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		dropping.createContext("/", exchange -> {
			// A length of 0 starts a chunked body with no announced end, and throwing after the
			// flush ends the exchange in the middle of the body.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[5000]);
			exchange.getResponseBody().flush();
			throw new IOException("dropped");
		});
		dropping.start();
		update(dropping.getAddress().getPort(), "/SoTayDuLich/sotaydulich_ver2.sqlite");
		dropping.stop(0);
		assertEquals("Cập nhật thất bại", ShadowToast.getTextOfLatestToast());
		assertEquals(before, new File(DATA, "sotaydulich.sqlite").length());

		ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen must report the connection message.
		shadowOf(cm).setActiveNetworkInfo(null);
		update(server.getPort(), "/SoTayDuLich/sotaydulich_ver2.sqlite");
		assertEquals("Kiểm tra lại kết nối mạng", ShadowToast.getTextOfLatestToast());
	}
}
