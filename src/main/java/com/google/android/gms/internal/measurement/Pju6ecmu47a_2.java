package com.google.android.gms.internal.measurement;

public final class Pju6ecmu47a_2 extends GtB1u6db implements u493u6e4u479Xnu6dc {
    private static final Pju6ecmu47a_2 zza = new Pju6ecmu47a_2();
    private int zzd;
    private boolean zzg;
    private String zze = "";
    private u6b2glz zzf = GtB1u6db.mMs();

    public final String Cڱ5ۮە() {
        return this.zze;
    }

    public static Pju6ecmu47a_2 ۥlLѸ() {
        return zza;
    }

    @Override
    public final Object p۫۠by(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GtB1u6db.ºβۖڱe(zza, "", new Object[]{"", "", "", xocsu494_2.class, ""});
            case 3:
                return new Pju6ecmu47a_2();
            case 4:
                return new PRY0_2(null);
            case 5:
                return zza;
        }
    }

    static {
        GtB1u6db.yғ_ۭ(Pju6ecmu47a_2.class, zza);
    }
}
