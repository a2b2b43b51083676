/*
 * Describes one scan as a single scanTime record that holds the given scan time and type code,
 * stamped with the server-corrected time. Any exception while building it leaves the returned
 * array empty.
 */
package stats.event;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

public class ScanTimeEvent extends DefaultEvent {

	public long scanTime;
	public int scanType;

	public ScanTimeEvent(int type, long scanTime) {
		this.scanType = type;
		this.scanTime = scanTime;
	}

	@Override
	public JsonArray buildData(Context ctx) {
		JsonArray data = new JsonArray();

		try {
			JsonObject ed = new JsonObject();
			ed.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
			ed.addProperty("event", "scanTime");
			ed.addProperty("scan_time", scanTime);
			ed.addProperty("type", scanType);
			data.add(ed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

}
