package stats.event;

import android.content.Context;

import stats.model.EventInfo;
import stats.model.EventList;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

public class ScanTimeEvent extends DefaultEvent {

	public long scanTime;
	public int scanType;

	public ScanTimeEvent(int type, long scanTime) {
		this.scanType = type;
		this.scanTime = scanTime;
	}

	/**
	 * Builds a single "scanTime" record. If a put fails, the exception is only logged, and the
	 * returned list may then be empty rather than null.
	 */
	@Override
	public EventList buildData(Context ctx) {
		EventList data = new EventList();

		try {
			EventInfo ed = new EventInfo();
			ed.put("timestamp", ServerTimeInterceptor.getCorrectedTime());
			ed.put("event", "scanTime");
			// scan_time and type are copied as given. Neither is range-checked.
			ed.put("scan_time", scanTime);
			ed.put("type", scanType);
			data.addEvent(ed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

}
