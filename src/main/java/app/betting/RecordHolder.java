/*
 * Pairs a BettingRecord with a tag, an id and a label. getRecord returns the stored field, which
 * can be null.
 */
package app.betting;

public final class RecordHolder extends app.model.BaseModel {

    public String tag;

    public Long id;

    public String label;

    public BettingRecord record;

    public final BettingRecord getRecord() {
        return this.record;
    }
}
