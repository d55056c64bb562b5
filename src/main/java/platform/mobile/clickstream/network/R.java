package platform.mobile.clickstream.network;

public final class R {



    private R(){

    }

    public static final class string {
        private string(){

        }
    }

    public static final class raw {


        public static final int rawResourceIdFirst = 0x7f130002;
        public static final int rawResourceIdSecond = 0x7f130004;
        public static final int rawResourceIdThird = 0x7f130006;


        private raw(){

        }
    }
}
