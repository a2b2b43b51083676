/*
 * Reports one property as a status record that carries its key and value, the device brand and the
 * server-corrected time. buildData returns a one-element array, or an empty array if building the
 * record throws.
 */
package stats.event;

import android.content.Context;

import app.dimens.DensityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

public class StatusEvent extends DefaultEvent {

	public String propKey;
	public String propValue;

	public StatusEvent(String propKey, String propValue) {
		this.propKey = propKey;
		this.propValue = propValue;
	}

	@Override
	public JsonArray buildData(Context ctx) {
		JsonArray data = new JsonArray();

		try {
			JsonObject ed = new JsonObject();
			ed.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
			ed.addProperty("brand", DensityUtils.getBrand());
			ed.addProperty("event", "status");
			ed.addProperty("propKey", propKey);
			ed.addProperty("propValue", propValue);
			data.add(ed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

}
