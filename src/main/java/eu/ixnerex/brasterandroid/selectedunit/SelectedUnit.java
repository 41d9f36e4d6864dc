/*
 * Requery entity interface for the stored selected unit, reduced to its id, with a shared factory
 * that builds the concrete DTO.
 */
package eu.ixnerex.brasterandroid.selectedunit;

public interface SelectedUnit extends io.requery.Persistable {
    int getId();

    SelectedUnit.Factory factory = SelectedUnit.Factory.instance;

    final class Factory {
        static final Factory instance = new Factory();

        private Factory() {
        }

        /**
         * Returns a new, unsaved DTO whose id is set through its entity proxy; the caller must
         * insert it.
         */
        public final SelectedUnitDto create(int id) {
            SelectedUnitDto dto = new SelectedUnitDto();
            dto.setId(id);
            return dto;
        }
    }
}
