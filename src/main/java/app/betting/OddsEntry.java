/*
 * Data holder for one odds entry: a code, a label, a note and nullable minimum and maximum odds.
 */
package app.betting;

public final class OddsEntry extends app.model.BaseModel {

    public String code;

    public String label;

    public Double minOdds;

    public Double maxOdds;

    public String note;
}
