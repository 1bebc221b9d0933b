// Stand-in for WebObjects' WODisplayGroup: batches its objects; the real one comes with WebObjects.
package com.webobjects.appserver;

import com.webobjects.foundation.NSArray;

public class WODisplayGroup {
    private NSArray<?> objects = new NSArray<Object>(new Object[0]);
    private int numberOfObjectsPerBatch;
    private int currentBatchIndex = 1;

    public void setObjectArray(NSArray<?> objects) {
        this.objects = objects;
        setCurrentBatchIndex(currentBatchIndex);
    }

    public void setNumberOfObjectsPerBatch(int number) {
        numberOfObjectsPerBatch = number;
        setCurrentBatchIndex(1);
    }

    public int batchCount() {
        if (numberOfObjectsPerBatch <= 0 || objects.isEmpty()) {
            return 1;
        }
        return (objects.size() + numberOfObjectsPerBatch - 1) / numberOfObjectsPerBatch;
    }

    public int currentBatchIndex() {
        return currentBatchIndex;
    }

    public void setCurrentBatchIndex(int index) {
        currentBatchIndex = Math.max(1, Math.min(index, batchCount()));
    }

    /**
     * Past the last batch this stub stays on it, while WebObjects' WODisplayGroup wraps to the
     * first; displayPreviousBatch likewise stops at 1.
     */
    public void displayNextBatch() {
        setCurrentBatchIndex(currentBatchIndex + 1);
    }

    public void displayPreviousBatch() {
        setCurrentBatchIndex(currentBatchIndex - 1);
    }

    public boolean hasMultipleBatches() {
        return batchCount() > 1;
    }

    public NSArray<Object> displayedObjects() {
        if (numberOfObjectsPerBatch <= 0) {
            return new NSArray<Object>(objects.toArray());
        }
        int start = (currentBatchIndex - 1) * numberOfObjectsPerBatch;
        int end = Math.min(start + numberOfObjectsPerBatch, objects.size());
        return new NSArray<Object>(objects.subList(start, end).toArray());
    }
}
