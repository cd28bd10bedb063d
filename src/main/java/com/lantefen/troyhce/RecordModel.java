package com.lantefen.troyhce;

/** The library's transaction record, as RecordStore writes it to the local store. */
final class RecordModel {
    private RecordModel() {
    }

    static final class Record {
        String id;
        String category;
        String status;
        String detail;
        String stateSeed;
        String reference;
    }
}
