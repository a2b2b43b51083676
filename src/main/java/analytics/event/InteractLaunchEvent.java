package analytics.event;

import app.ad.event.AdEvent;

import e.s.e.m_2;

public class InteractLaunchEvent extends BaseEvent {

  public InteractLaunchEvent() {
    eventType = AdEvent.INTERACT_LAUNCH;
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
