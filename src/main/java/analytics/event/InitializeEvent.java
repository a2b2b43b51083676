package analytics.event;

import app.ad.event.AdEvent;

import e.s.e.m_2;

public class InitializeEvent extends BaseEvent {
  public int initializeStatus;

  public InitializeEvent() {
    eventType = AdEvent.INITIALIZE;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  @Override
  public m_2 buildEventParams() {
    m_2 extras = buildParams();
    // The default of 0 is sent. A negative status is omitted.
    putParam(extras, "initialize_status", initializeStatus);
    return extras;
  }
}
