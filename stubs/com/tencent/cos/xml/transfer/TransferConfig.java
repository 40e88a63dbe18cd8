// Stand-in for Tencent COS's TransferConfig (com.tencent.cos.xml.transfer; not served): transfer
// settings, none of which the app sets.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() { return new TransferConfig(); }
    }
}
