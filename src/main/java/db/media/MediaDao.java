/*
 * Declares the media table's operations: read all rows, watch them as LiveData, delete one row and
 * insert one row.
 */
package db.media;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.MediaEntity;

public interface MediaDao {
    List<MediaEntity> getAll();

    LiveData<List<MediaEntity>> observeAll();

    void delete(MediaEntity entity);

    long insert(MediaEntity entity);
}
