package stats.event;

import android.content.Context;

import app.dimens.DensityUtils;
import stats.model.EventInfo;
import stats.model.EventList;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

public class StatusEvent extends DefaultEvent {

	public String propKey;
	public String propValue;

	public StatusEvent(String propKey, String propValue) {
		this.propKey = propKey;
		this.propValue = propValue;
	}

	/**
	 * Builds one "status" record carrying a device brand and a key/value pair.
	 */
	@Override
	public EventList buildData(Context ctx) {
		EventList data = new EventList();

		// If a put fails, the exception is logged and an empty list is returned.
		try {
			EventInfo ed = new EventInfo();
			ed.put("timestamp", ServerTimeInterceptor.getCorrectedTime());
			ed.put("brand", DensityUtils.getBrand());
			ed.put("event", "status");
			ed.put("propKey", propKey);
			ed.put("propValue", propValue);
			data.addEvent(ed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

}
