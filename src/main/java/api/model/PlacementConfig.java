/*
 * Placement settings that BaseEvent.applyConfig copies into an event, except name.
 */
package api.model;

public class PlacementConfig {
  public String name;
  public String placementKey;

  public long ruleId;
  public long abtId;
  public int placementAdType;
  public int localConfig;
}
