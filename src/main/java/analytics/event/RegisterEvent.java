package analytics.event;

import app.ad.event.AdEvent;

import e.s.e.m_2;

public class RegisterEvent extends BaseEvent {

  public RegisterEvent() {
    eventType = AdEvent.REGISTER;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  /**
   * Sends only the base fields, with no extras added.
   */
  @Override
  public m_2 buildEventParams() {
    return buildParams();
  }
}
