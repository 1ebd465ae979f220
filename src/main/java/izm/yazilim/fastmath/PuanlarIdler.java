/*
 * Plain holder pairing a score row's id with its score amount; the fields are public, so the
 * getters and setters are optional.
 */
package izm.yazilim.fastmath;

public class PuanlarIdler {
    public int puanId;
    public int puanMiktari;

    public int getPuanId() {
        return puanId;
    }

    public void setPuanId(int puanId) {
        this.puanId = puanId;
    }

    public int getPuanMiktari() {
        return puanMiktari;
    }

    public void setPuanMiktari(int puanMiktari) {
        this.puanMiktari = puanMiktari;
    }
}
