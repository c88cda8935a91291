/*
 * Updates a shared CipherState in place by running one fixed, branch-free sequence of bitwise
 * assignments over its numbered word fields. The state object is supplied once at construction and
 * held by reference, so each transform call reads whatever earlier steps left in it and leaves its
 * own results there for later ones. Only AND, OR, XOR and NOT are used, so each bit position of
 * the words is computed independently, and one call processes every bit lane in parallel. Many
 * fields serve both as results and as scratch registers, so the written order of the statements is
 * part of the logic.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit: every line combines state words with
 * XOR, AND, OR and NOT and writes the result back into the shared state.
 * The byte array arguments are not read.
 */
final class BitslicedTransform
        implements BlockTransform {

    /**
     * The single CipherState whose word fields transform reads and rewrites; the constructor
     * stores the reference as given, so every change made here is visible to any other holder of
     * that object, and nothing here keeps a copy to fall back on.
     */
    private CipherState state;

    /**
     * Stores the reference without checking it; a null state is accepted here and only fails with
     * NullPointerException at the first field access inside transform.
     */
    private BitslicedTransform(CipherState cipherState) {
        this.state = cipherState;
    }

    // Package-level constructor; the byte argument is ignored.
    BitslicedTransform(CipherState cipherState, byte ignored) {
        // Delegating keeps the private constructor as the only place where the state field is
        // assigned.
        this(cipherState);
    }

    /**
     * The body has no branches or loops, so every call touches the same fields in the same order.
     * Bit k of every result depends only on bit k of its operands. Fields are overwritten and
     * reused many times, so reordering statements, even ones that look independent, changes which
     * value a later read sees. Registers used as scratch are left holding intermediate values
     * after the call returns.
     */
    @Override
    public final void transform(byte[] inputs, byte[] outputs) {
        // Across this and the next statement slice160 becomes slice120 ^ slice160 ^ slice25; in a
        // lane where slice120 and slice25 are both 1 they cancel (1 ^ 1 = 0), and slice160 is
        // unchanged there.
        this.state.slice160 = this.state.slice120 ^ this.state.slice160;
        this.state.slice160 ^= this.state.slice25;
        // slice148 is the only reader of this combined slice160, which is overwritten again a few
        // statements later; slice148 is next read when slice90 is built.
        this.state.slice148 = this.state.slice160 ^ this.state.slice148;
        // slice121 keeps only the lanes set in slice25 and then takes slice150, which must be read
        // here before slice150 is reassigned; e.g. slice121 = 0b1010, slice25 = 0b0110, slice150 =
        // 0b0001 gives 0b0010 ^ 0b0001 = 0b0011.
        this.state.slice121 &= this.state.slice25;
        this.state.slice121 = this.state.slice150 ^ this.state.slice121;
        // From here slice150 is scratch holding slice1 ^ slice55, read by the following statements
        // for slice160 and slice120.
        this.state.slice150 = this.state.slice1 ^ this.state.slice55;
        this.state.slice160 = this.state.slice150 ^ this.state.slice39;
        // (slice39 | slice150) ^ slice150 equals slice39 & ~slice150: for slice39 = 0b1100 and
        // slice150 = 0b1010, 0b1110 ^ 0b1010 = 0b0100, the lanes of slice39 outside slice150.
        // slice73 then absorbs that value.
        this.state.slice120 = this.state.slice39 | this.state.slice150;
        this.state.slice120 = this.state.slice150 ^ this.state.slice120;
        this.state.slice73 = this.state.slice120 ^ this.state.slice73;
        // The OR is recomputed because slice120 was just consumed by slice73; this time it is
        // cleared where slice63 is set and mixed into slice155 before being folded into slice145.
        this.state.slice120 = this.state.slice39 | this.state.slice150;
        this.state.slice120 &= ~this.state.slice63;
        this.state.slice120 = this.state.slice155 ^ this.state.slice120;
        this.state.slice145 = this.state.slice120 ^ this.state.slice145;
        // slice120 is rebuilt through a chain where each statement feeds the next: slice55 ^
        // (slice1 & ~slice39), OR slice63, XOR slice138, OR slice47, then XOR slice73. Since
        // slice73 was updated just above, moving this chain earlier would change its result.
        this.state.slice120 = this.state.slice1 & ~this.state.slice39;
        this.state.slice120 = this.state.slice55 ^ this.state.slice120;
        this.state.slice120 = this.state.slice63 | this.state.slice120;
        this.state.slice120 = this.state.slice138 ^ this.state.slice120;
        this.state.slice120 = this.state.slice47 | this.state.slice120;
        this.state.slice120 = this.state.slice73 ^ this.state.slice120;
        // slice73 is free for reuse: (slice1 ^ slice17) masked by slice25 and mixed with slice147
        // is kept only where slice63 is set and that value is clear, then XORed with slice121.
        // slice147 must be read here before it becomes slice55 & slice1.
        this.state.slice73 = this.state.slice1 ^ this.state.slice17;
        this.state.slice73 &= this.state.slice25;
        this.state.slice73 = this.state.slice147 ^ this.state.slice73;
        this.state.slice73 = this.state.slice63 & ~this.state.slice73;
        this.state.slice73 = this.state.slice121 ^ this.state.slice73;
        // slice99 and slice26 are chained accumulators: the same slice73 value reaches slice26
        // through slice99, so slice26 changes by slice73 ^ the old slice99.
        this.state.slice99 = this.state.slice73 ^ this.state.slice99;
        this.state.slice26 = this.state.slice99 ^ this.state.slice26;
        // slice99 = slice26 & ~slice42 and slice73 = slice42 | slice26 are next read only in the
        // block built from slice4, so using either as scratch in between would change those
        // results.
        this.state.slice99 = this.state.slice26 & ~this.state.slice42;
        this.state.slice73 = this.state.slice42 | this.state.slice26;
        // slice147 = slice55 & slice1 is the shared product for the next block; slice138, slice135
        // and slice91 all start from it.
        this.state.slice147 = this.state.slice55 & this.state.slice1;
        // slice138 becomes slice141 ^ (slice147 & slice63) and is then cleared wherever slice47 is
        // set, so a lane with slice47 = 1 ends at 0 whatever the other inputs are.
        this.state.slice138 = this.state.slice147 & this.state.slice63;
        this.state.slice138 = this.state.slice141 ^ this.state.slice138;
        this.state.slice138 &= ~this.state.slice47;
        // slice70 ends as slice147 ^ the old slice135 ^ the old slice70, forced to 1 in every lane
        // where slice47 is 1.
        this.state.slice135 = this.state.slice147 ^ this.state.slice135;
        this.state.slice70 = this.state.slice135 ^ this.state.slice70;
        this.state.slice70 = this.state.slice47 | this.state.slice70;
        // Another chain on slice135: (slice147 & ~slice39) ^ slice150, OR slice63, XOR slice160,
        // where slice150 still holds slice1 ^ slice55 and slice160 holds slice150 ^ slice39 from
        // above.
        this.state.slice135 = this.state.slice147 & ~this.state.slice39;
        this.state.slice135 = this.state.slice150 ^ this.state.slice135;
        this.state.slice135 = this.state.slice63 | this.state.slice135;
        this.state.slice135 = this.state.slice160 ^ this.state.slice135;
        // slice85 takes slice135, is set to 1 wherever slice31 is 1, mixes in slice72, and the sum
        // is folded into slice58; slice85 and slice72 are then reused as slice42 & ~slice58 and
        // slice26 & ~slice58.
        this.state.slice85 = this.state.slice135 ^ this.state.slice85;
        this.state.slice85 |= this.state.slice31;
        this.state.slice85 = this.state.slice72 ^ this.state.slice85;
        this.state.slice58 = this.state.slice85 ^ this.state.slice58;
        this.state.slice85 = this.state.slice42 & ~this.state.slice58;
        this.state.slice72 = this.state.slice26 & ~this.state.slice58;
        // slice135 is recomputed as slice91 ^ (slice39 | slice147), reading slice91 before slice91
        // is overwritten right after.
        this.state.slice135 = this.state.slice39 | this.state.slice147;
        this.state.slice135 = this.state.slice91 ^ this.state.slice135;
        // (slice147 & ~slice39) ^ slice147 reduces to slice147 & slice39: with slice147 = 0b1100
        // and slice39 = 0b1010, 0b0100 ^ 0b1100 = 0b1000. slice91 keeps this product for slice150
        // and slice157 below.
        this.state.slice91 = this.state.slice147 & ~this.state.slice39;
        this.state.slice91 = this.state.slice147 ^ this.state.slice91;
        // slice150 changes meaning again to slice89 ^ (slice91 & ~slice63); it is combined with
        // the slice47-masked slice138 from above, forced to 1 where slice31 is set, XORed with
        // slice120, and finally absorbed by slice60.
        this.state.slice150 = this.state.slice91 & ~this.state.slice63;
        this.state.slice150 = this.state.slice89 ^ this.state.slice150;
        this.state.slice138 = this.state.slice150 ^ this.state.slice138;
        this.state.slice138 |= this.state.slice31;
        this.state.slice138 = this.state.slice120 ^ this.state.slice138;
        this.state.slice60 = this.state.slice138 ^ this.state.slice60;
        // slice138 and slice120 split slice6 by slice60: slice6 & slice60 and slice6 & ~slice60
        // never share a set bit, so slice6 = 0b1111 and slice60 = 0b0011 give 0b0011 and 0b1100.
        this.state.slice138 = this.state.slice6 & this.state.slice60;
        this.state.slice120 = this.state.slice6 & ~this.state.slice60;
        // slice120 becomes slice60 ^ (slice6 & ~slice60 & slice14); the masked term has no bits in
        // common with slice60, so this XOR acts as an OR.
        this.state.slice120 &= this.state.slice14;
        this.state.slice120 = this.state.slice60 ^ this.state.slice120;
        // slice111 accumulates slice60 now; that value is consumed by slice141 below before
        // slice111 is reused as scratch.
        this.state.slice111 = this.state.slice60 ^ this.state.slice111;
        // slice89 and slice150 get the same value, slice6 & slice60 & ~slice38; slice89 keeps it
        // until it is ORed with slice30, while slice150 is rewritten in place at once.
        this.state.slice150 = this.state.slice60 & ~this.state.slice38;
        this.state.slice89 = this.state.slice6 & this.state.slice150;
        this.state.slice150 = this.state.slice6 & this.state.slice150;
        // slice150 ends as slice60 & ((slice6 & ~slice38) | slice14): in a lane with slice60 = 1
        // the steps give 1 ^ (~(slice6 & ~slice38) & ~slice14), and with slice60 = 0 every step
        // yields 0. slice161 absorbs the intermediate slice60 ^ slice89 first.
        this.state.slice150 = this.state.slice60 ^ this.state.slice150;
        this.state.slice161 = this.state.slice150 ^ this.state.slice161;
        this.state.slice150 &= ~this.state.slice14;
        this.state.slice150 = this.state.slice60 ^ this.state.slice150;
        // slice141 = slice38 & ~slice60 drives slice155: x ^ (slice6 & x) clears the lanes of x
        // where slice6 is 1, so slice155 becomes slice141 & ~slice6 & ~slice14.
        this.state.slice141 = this.state.slice38 & ~this.state.slice60;
        this.state.slice155 = this.state.slice6 & this.state.slice141;
        this.state.slice155 = this.state.slice141 ^ this.state.slice155;
        this.state.slice155 &= ~this.state.slice14;
        // slice141 is narrowed to slice14 & ~(slice6 & slice141) and mixed with the accumulated
        // slice111 before slice111 is reused.
        this.state.slice141 = this.state.slice6 & this.state.slice141;
        this.state.slice141 = this.state.slice14 & ~this.state.slice141;
        this.state.slice141 = this.state.slice111 ^ this.state.slice141;
        // slice111 is now slice38 | slice60; slice106 takes slice6 & ~slice111, and slice138
        // combines it with the earlier slice6 & slice60, keeping only the lanes of slice14 where
        // that combination is clear.
        this.state.slice111 = this.state.slice38 | this.state.slice60;
        this.state.slice106 = this.state.slice6 & ~this.state.slice111;
        this.state.slice138 = this.state.slice111 ^ this.state.slice138;
        this.state.slice138 = this.state.slice14 & ~this.state.slice138;
        // slice111 & ~slice60 with slice111 = slice38 | slice60 reduces to slice38 & ~slice60;
        // slice38 = 0b1010 and slice60 = 0b0110 give 0b1110 & 0b1001 = 0b1000.
        this.state.slice132 = this.state.slice111 & ~this.state.slice60;
        this.state.slice132 = this.state.slice6 & ~this.state.slice132;
        this.state.slice132 = this.state.slice111 ^ this.state.slice132;
        // slice111 becomes slice38 & slice60 and keeps that value until it is masked with ~slice30
        // further down, so every read in between sees this product.
        this.state.slice111 = this.state.slice38 & this.state.slice60;
        this.state.slice97 = this.state.slice111 ^ this.state.slice6;
        this.state.slice97 = this.state.slice14 | this.state.slice97;
        // slice108 = slice60 & ~slice111, the lanes of slice60 outside slice38; it feeds slice110
        // and slice66 before becoming slice111 ^ (slice6 & ~slice108).
        this.state.slice108 = this.state.slice60 & ~this.state.slice111;
        this.state.slice110 = this.state.slice6 & ~this.state.slice108;
        this.state.slice66 = this.state.slice110 & this.state.slice14;
        this.state.slice110 = this.state.slice14 | this.state.slice110;
        // slice159 is read here and in the slice92 chain before it is reassigned to slice38 ^
        // slice60, so these statements must stay ahead of that assignment.
        this.state.slice110 = this.state.slice159 ^ this.state.slice110;
        this.state.slice108 = this.state.slice6 & ~this.state.slice108;
        this.state.slice108 = this.state.slice111 ^ this.state.slice108;
        this.state.slice97 = this.state.slice108 ^ this.state.slice97;
        this.state.slice92 = this.state.slice111 ^ this.state.slice92;
        this.state.slice92 = this.state.slice14 & this.state.slice92;
        this.state.slice92 = this.state.slice159 ^ this.state.slice92;
        // slice159 becomes slice38 ^ slice60 and then slice38 ^ slice60 ^ slice6, the three-input
        // parity that slice66 absorbs; a lane with all three set has parity 1.
        this.state.slice159 = this.state.slice38 ^ this.state.slice60;
        this.state.slice136 = this.state.slice6 & ~this.state.slice159;
        this.state.slice136 = this.state.slice111 ^ this.state.slice136;
        this.state.slice138 = this.state.slice136 ^ this.state.slice138;
        this.state.slice159 = this.state.slice159 ^ this.state.slice6;
        this.state.slice66 = this.state.slice159 ^ this.state.slice66;
        // slice157 accumulates slice91, is forced to 1 where slice47 is set, mixes in slice109, is
        // cleared where slice31 is set, and after XOR with slice145 is folded into slice10.
        this.state.slice157 = this.state.slice91 ^ this.state.slice157;
        this.state.slice157 = this.state.slice47 | this.state.slice157;
        this.state.slice157 = this.state.slice109 ^ this.state.slice157;
        this.state.slice157 &= ~this.state.slice31;
        this.state.slice157 = this.state.slice145 ^ this.state.slice157;
        this.state.slice10 = this.state.slice157 ^ this.state.slice10;
        // slice55 & ~slice147 with slice147 = slice55 & slice1 reduces to slice55 & ~slice1; the
        // chain then ORs slice39 and XORs slice154, which is read here before being reused as
        // slice160 ^ (slice63 & ~slice147).
        this.state.slice147 = this.state.slice55 & ~this.state.slice147;
        this.state.slice147 = this.state.slice39 | this.state.slice147;
        this.state.slice147 = this.state.slice154 ^ this.state.slice147;
        this.state.slice154 = this.state.slice63 & ~this.state.slice147;
        this.state.slice154 = this.state.slice160 ^ this.state.slice154;
        // slice64 and slice8 are linked accumulators: the slice154 combination enters slice64, and
        // slice64 then enters slice70 and through it slice8, so the change to slice8 depends on
        // the accumulated slice64.
        this.state.slice64 = this.state.slice154 ^ this.state.slice64;
        this.state.slice147 &= ~this.state.slice63;
        this.state.slice147 = this.state.slice135 ^ this.state.slice147;
        this.state.slice70 = this.state.slice147 ^ this.state.slice70;
        this.state.slice70 &= ~this.state.slice31;
        this.state.slice70 = this.state.slice64 ^ this.state.slice70;
        this.state.slice8 = this.state.slice70 ^ this.state.slice8;
        // slice8 and slice32 are expanded into product terms: slice70 and slice145 get slice8 &
        // ~slice32, and slice64, slice154 and slice157 get slice8 & slice32. The copies are
        // separate registers because each is modified differently later.
        this.state.slice70 = this.state.slice8 & ~this.state.slice32;
        this.state.slice64 = this.state.slice8 & this.state.slice32;
        // slice147 and slice135 both take slice64 & ~slice24 from the fresh slice64; later
        // statements update each copy independently.
        this.state.slice147 = this.state.slice64 & ~this.state.slice24;
        this.state.slice135 = this.state.slice64 & ~this.state.slice24;
        this.state.slice154 = this.state.slice8 & this.state.slice32;
        // (slice8 & ~slice32) ^ slice32 equals slice8 | slice32: a lane with slice32 = 1 gives 0 ^
        // 1 = 1, and with slice32 = 0 it gives slice8.
        this.state.slice160 = this.state.slice8 & ~this.state.slice32;
        this.state.slice160 = this.state.slice32 ^ this.state.slice160;
        this.state.slice157 = this.state.slice8 & this.state.slice32;
        this.state.slice145 = this.state.slice8 & ~this.state.slice32;
        // slice109 = slice9 & ~slice1 feeds two chains, slice126 here and slice67 further down;
        // both reads happen before slice109 is reassigned to slice17 | slice1.
        this.state.slice109 = this.state.slice9 & ~this.state.slice1;
        this.state.slice126 = this.state.slice109 ^ this.state.slice126;
        this.state.slice126 &= ~this.state.slice63;
        this.state.slice126 = this.state.slice121 ^ this.state.slice126;
        // slice151 accumulates slice126 and slice30 accumulates slice151; the updated slice30 then
        // drives the OR-with-slice30 steps and the product terms with slice0 and slice54.
        this.state.slice151 = this.state.slice126 ^ this.state.slice151;
        this.state.slice30 = this.state.slice151 ^ this.state.slice30;
        // slice89, slice132 and slice155 are each set to 1 in the lanes of slice30 and then XORed
        // with slice120, slice108 and slice97 as prepared above, so those values must still be
        // intact here.
        this.state.slice89 = this.state.slice30 | this.state.slice89;
        this.state.slice89 = this.state.slice120 ^ this.state.slice89;
        this.state.slice132 = this.state.slice30 | this.state.slice132;
        this.state.slice132 = this.state.slice108 ^ this.state.slice132;
        this.state.slice155 = this.state.slice30 | this.state.slice155;
        this.state.slice155 = this.state.slice97 ^ this.state.slice155;
        this.state.slice143 = this.state.slice30 ^ this.state.slice143;
        // slice97 = slice0 | slice30 and slice108 = slice97 & ~slice30, which is slice0 &
        // ~slice30: slice0 = 0b1100 and slice30 = 0b1010 give slice97 = 0b1110 and slice108 =
        // 0b0100.
        this.state.slice97 = this.state.slice0 | this.state.slice30;
        this.state.slice108 = this.state.slice97 & ~this.state.slice30;
        // slice120 becomes slice0 ^ (slice54 & ~slice108); slice151 and slice126 both take slice54
        // & ~slice97, and slice151 is then XORed with slice97.
        this.state.slice120 = this.state.slice54 & ~this.state.slice108;
        this.state.slice120 = this.state.slice0 ^ this.state.slice120;
        this.state.slice151 = this.state.slice54 & ~this.state.slice97;
        this.state.slice151 = this.state.slice97 ^ this.state.slice151;
        this.state.slice126 = this.state.slice54 & ~this.state.slice97;
        // slice121 = slice0 & slice30; slice91, slice159 and slice136 each start from slice54 &
        // slice121, and slice91 and slice136 then XOR in slice0 and slice30 respectively.
        this.state.slice121 = this.state.slice0 & this.state.slice30;
        this.state.slice91 = this.state.slice54 & this.state.slice121;
        this.state.slice91 = this.state.slice0 ^ this.state.slice91;
        this.state.slice159 = this.state.slice54 & this.state.slice121;
        this.state.slice136 = this.state.slice54 & this.state.slice121;
        this.state.slice136 = this.state.slice30 ^ this.state.slice136;
        // slice81 = slice0 & ~slice30 is the shared factor for registers that start as slice54 &
        // slice81; slice81 itself is overwritten with that product last, after every other
        // register has read the unmasked value.
        this.state.slice81 = this.state.slice0 & ~this.state.slice30;
        this.state.slice126 = this.state.slice81 ^ this.state.slice126;
        this.state.slice119 = this.state.slice54 & this.state.slice81;
        this.state.slice77 = this.state.slice81 ^ this.state.slice54;
        this.state.slice87 = this.state.slice54 & this.state.slice81;
        this.state.slice87 = this.state.slice30 ^ this.state.slice87;
        this.state.slice96 = this.state.slice54 & this.state.slice81;
        this.state.slice163 = this.state.slice54 & this.state.slice81;
        this.state.slice163 = this.state.slice121 ^ this.state.slice163;
        this.state.slice81 = this.state.slice54 & this.state.slice81;
        // slice111 still holds slice38 & slice60, so it becomes (slice38 & slice60 & ~slice30) ^
        // slice106, where slice106 is slice6 & ~(slice38 | slice60); slice106 is reused right
        // after.
        this.state.slice111 = this.state.slice111 & ~this.state.slice30;
        this.state.slice111 = this.state.slice106 ^ this.state.slice111;
        this.state.slice106 = this.state.slice54 & this.state.slice30;
        this.state.slice106 = this.state.slice121 ^ this.state.slice106;
        // slice164 = slice30 & ~slice0 mirrors the slice0 & ~slice30 term used above; it enters
        // slice119 unmasked and is then narrowed to slice54 & slice164.
        this.state.slice164 = this.state.slice30 & ~this.state.slice0;
        this.state.slice119 = this.state.slice164 ^ this.state.slice119;
        this.state.slice164 = this.state.slice54 & this.state.slice164;
        // slice138 is ORed with slice30 and XORed with slice141 before slice141 is reused for
        // slice0 ^ (slice54 & slice30).
        this.state.slice138 = this.state.slice30 | this.state.slice138;
        this.state.slice138 = this.state.slice141 ^ this.state.slice138;
        this.state.slice141 = this.state.slice54 & this.state.slice30;
        this.state.slice141 = this.state.slice0 ^ this.state.slice141;
        // slice161 and slice110 are cleared in the lanes of slice30 before picking up slice92 and
        // slice66; both of those are reassigned just after, so these reads must come first.
        this.state.slice161 &= ~this.state.slice30;
        this.state.slice161 = this.state.slice92 ^ this.state.slice161;
        this.state.slice110 &= ~this.state.slice30;
        this.state.slice110 = this.state.slice66 ^ this.state.slice110;
        // slice66 = slice0 ^ slice30 is scratch: slice92 gets slice54 & ~slice66, slice164 and
        // slice96 absorb slice66, and slice66 finally becomes slice0 ^ (slice54 & ~(slice0 ^
        // slice30)).
        this.state.slice66 = this.state.slice0 ^ this.state.slice30;
        this.state.slice92 = this.state.slice54 & ~this.state.slice66;
        this.state.slice164 = this.state.slice66 ^ this.state.slice164;
        this.state.slice96 = this.state.slice66 ^ this.state.slice96;
        this.state.slice66 = this.state.slice54 & ~this.state.slice66;
        this.state.slice66 = this.state.slice0 ^ this.state.slice66;
        // slice150 is cleared where slice30 is set and then XORed with slice83, which is read
        // nowhere else in this method.
        this.state.slice150 &= ~this.state.slice30;
        this.state.slice150 = this.state.slice83 ^ this.state.slice150;
        // The slice9 & ~slice1 term from slice109 propagates through slice67 and slice122 into
        // slice95; slice95 is then kept only where slice33 is set and slice95 is clear, XORed with
        // slice13, and folded into slice40.
        this.state.slice67 = this.state.slice109 ^ this.state.slice67;
        this.state.slice122 = this.state.slice67 ^ this.state.slice122;
        this.state.slice95 = this.state.slice122 ^ this.state.slice95;
        this.state.slice95 = this.state.slice33 & ~this.state.slice95;
        this.state.slice95 = this.state.slice13 ^ this.state.slice95;
        this.state.slice40 = this.state.slice95 ^ this.state.slice40;
        // From the fresh slice40, slice95 and slice13 both receive slice24 & ~slice40 and slice122
        // and slice67 both receive slice40 | slice24; each copy is later combined with different
        // terms built from slice2.
        this.state.slice95 = this.state.slice24 & ~this.state.slice40;
        this.state.slice13 = this.state.slice24 & ~this.state.slice40;
        this.state.slice122 = this.state.slice40 | this.state.slice24;
        this.state.slice67 = this.state.slice40 | this.state.slice24;
        // (slice17 | slice1) ^ slice1 reduces to slice17 & ~slice1; slice17 = 0b0110 and slice1 =
        // 0b0011 give 0b0111 ^ 0b0011 = 0b0100.
        this.state.slice109 = this.state.slice17 | this.state.slice1;
        this.state.slice109 = this.state.slice1 ^ this.state.slice109;
        this.state.slice109 &= this.state.slice25;
        this.state.slice109 = this.state.slice156 ^ this.state.slice109;
        // slice90 absorbs slice109, is kept only where slice33 is set and it is clear, takes
        // slice148 as updated at the top of the method, and is then folded into slice12.
        this.state.slice90 = this.state.slice109 ^ this.state.slice90;
        this.state.slice90 = this.state.slice33 & ~this.state.slice90;
        this.state.slice90 = this.state.slice148 ^ this.state.slice90;
        this.state.slice12 = this.state.slice90 ^ this.state.slice12;
        // slice104 is cleared in the lanes of slice2, read here before slice2 itself is updated
        // further down; through slice80 the chain ends in slice37.
        this.state.slice104 &= ~this.state.slice2;
        this.state.slice104 = this.state.slice139 ^ this.state.slice104;
        this.state.slice80 = this.state.slice104 ^ this.state.slice80;
        this.state.slice80 = this.state.slice56 | this.state.slice80;
        this.state.slice80 = this.state.slice124 ^ this.state.slice80;
        this.state.slice37 = this.state.slice80 ^ this.state.slice37;
        // Each following pair has the form t = slice37 & t (or & ~t), then t = u ^ t, which
        // selects per lane: where slice37 is 0 the result is u, where it is 1 it is u ^ t. E.g.
        // slice68 = 0b0101, slice18 = 0b0011, slice37 = 0b0110 gives 0b0100 ^ 0b0011 = 0b0111.
        this.state.slice68 = this.state.slice37 & this.state.slice68;
        this.state.slice68 = this.state.slice18 ^ this.state.slice68;
        // slice68 is forced to 1 where slice61 is set; slice74 below gets the same treatment,
        // while slice125 is instead cleared in those lanes.
        this.state.slice68 = this.state.slice68 | this.state.slice61;
        // slice18 reads slice75 here and slice75 reads itself again further down, both before
        // slice75 is rewritten, so both reads see the same incoming value.
        this.state.slice18 = this.state.slice37 & this.state.slice75;
        this.state.slice18 = this.state.slice65 ^ this.state.slice18;
        this.state.slice18 = this.state.slice130 | this.state.slice18;
        this.state.slice140 = this.state.slice37 & this.state.slice140;
        this.state.slice140 = this.state.slice94 ^ this.state.slice140;
        // With & ~ the choice flips: where slice37 is 0 slice78 becomes slice128, where it is 1 it
        // becomes slice128 ^ ~slice78.
        this.state.slice78 = this.state.slice37 & ~this.state.slice78;
        this.state.slice78 = this.state.slice128 ^ this.state.slice78;
        this.state.slice74 = this.state.slice37 & this.state.slice74;
        this.state.slice74 = this.state.slice76 ^ this.state.slice74;
        this.state.slice74 = this.state.slice74 | this.state.slice61;
        this.state.slice76 = this.state.slice37 & ~this.state.slice118;
        this.state.slice76 = this.state.slice79 ^ this.state.slice76;
        // slice18, already set to 1 wherever slice130 is set, picks up slice76 here; slice140
        // reads the result when slice34 is updated.
        this.state.slice18 = this.state.slice76 ^ this.state.slice18;
        this.state.slice75 = this.state.slice37 & this.state.slice75;
        this.state.slice75 = this.state.slice144 ^ this.state.slice75;
        this.state.slice75 = this.state.slice130 | this.state.slice75;
        // slice125 is cleared in the lanes of slice61 rather than ORed with it, unlike slice68 and
        // slice74.
        this.state.slice125 = this.state.slice37 & this.state.slice125;
        this.state.slice125 = this.state.slice71 ^ this.state.slice125;
        this.state.slice125 &= ~this.state.slice61;
        this.state.slice84 = this.state.slice37 & ~this.state.slice84;
        this.state.slice84 = this.state.slice69 ^ this.state.slice84;
        // slice68 adds the selected slice84 and is folded into slice16, which then drives the
        // block of products of slice8, slice16, slice32 and slice24.
        this.state.slice68 = this.state.slice84 ^ this.state.slice68;
        this.state.slice16 = this.state.slice68 ^ this.state.slice16;
        // slice68 = slice32 & slice16 is read by slice157 and slice84; slice84 becomes slice32 &
        // ~(slice32 & slice16) = slice32 & ~slice16, so slice32 = 0b1100 and slice16 = 0b1010 give
        // 0b0100.
        this.state.slice68 = this.state.slice32 & this.state.slice16;
        this.state.slice157 = this.state.slice68 ^ this.state.slice157;
        this.state.slice157 = this.state.slice24 | this.state.slice157;
        this.state.slice84 = this.state.slice32 & ~this.state.slice68;
        // slice84 then becomes slice68 ^ (slice8 & ~(slice32 & ~slice16)); slice69 keeps slice8 &
        // slice68 until the slice145 update below.
        this.state.slice84 = this.state.slice8 & ~this.state.slice84;
        this.state.slice84 = this.state.slice68 ^ this.state.slice84;
        this.state.slice69 = this.state.slice8 & this.state.slice68;
        // slice71 = slice8 & slice16 feeds slice144 (cleared where slice24 is set, XOR slice160,
        // which holds slice8 | slice32) and is then forced to 1 wherever slice24 is set.
        this.state.slice71 = this.state.slice8 & this.state.slice16;
        this.state.slice144 = this.state.slice71 & ~this.state.slice24;
        this.state.slice144 = this.state.slice160 ^ this.state.slice144;
        this.state.slice71 = this.state.slice24 | this.state.slice71;
        // slice76 = (slice32 & ~slice16) ^ slice8; slice135 absorbs it and is cleared where slice0
        // is set.
        this.state.slice76 = this.state.slice32 & ~this.state.slice16;
        this.state.slice76 = this.state.slice76 ^ this.state.slice8;
        this.state.slice135 = this.state.slice76 ^ this.state.slice135;
        this.state.slice135 &= ~this.state.slice0;
        // slice79 = slice16 & ~slice32; slice128 becomes (slice8 & slice79) ^ slice68, forced to 1
        // where slice24 is set, then XORed with slice84.
        this.state.slice79 = this.state.slice16 & ~this.state.slice32;
        this.state.slice128 = this.state.slice8 & this.state.slice79;
        this.state.slice128 = this.state.slice68 ^ this.state.slice128;
        this.state.slice128 = this.state.slice24 | this.state.slice128;
        this.state.slice128 = this.state.slice84 ^ this.state.slice128;
        // slice154 held slice8 & slice32 and now adds slice16 & ~slice32; one term needs slice32
        // set and the other clear, so they never overlap and the XOR acts as an OR.
        this.state.slice154 = this.state.slice79 ^ this.state.slice154;
        // slice84 and slice154 take the combined word with opposite slice24 masks and each XOR
        // slice70; slice84 is then cleared where slice0 is set while slice154 is forced to 1
        // there.
        this.state.slice84 = this.state.slice154 & ~this.state.slice24;
        this.state.slice84 = this.state.slice70 ^ this.state.slice84;
        this.state.slice84 &= ~this.state.slice0;
        this.state.slice84 = this.state.slice144 ^ this.state.slice84;
        this.state.slice154 = this.state.slice24 & ~this.state.slice154;
        this.state.slice154 = this.state.slice70 ^ this.state.slice154;
        this.state.slice154 = this.state.slice0 | this.state.slice154;
        // slice144 is overwritten with slice79 & ~slice0 only after slice84 has read its earlier
        // value; slice79 is then forced to 1 where slice24 is set.
        this.state.slice144 = this.state.slice79 & ~this.state.slice0;
        this.state.slice79 = this.state.slice79 | this.state.slice24;
        // slice68 = slice16 | slice32; slice94 is first slice68 ^ slice8 for slice157, then
        // slice68 & ~slice32, which is slice16 & ~slice32, for slice145.
        this.state.slice68 = this.state.slice16 | this.state.slice32;
        this.state.slice94 = this.state.slice68 ^ this.state.slice8;
        this.state.slice157 = this.state.slice94 ^ this.state.slice157;
        this.state.slice94 = this.state.slice68 & ~this.state.slice32;
        this.state.slice145 = this.state.slice94 ^ this.state.slice145;
        // slice65 takes slice145 | slice24, mixed with slice64 and cleared where slice0 is set;
        // slice145 is then ORed with slice24 in place and XORed with slice76 before slice154
        // absorbs it.
        this.state.slice65 = this.state.slice145 | this.state.slice24;
        this.state.slice65 = this.state.slice64 ^ this.state.slice65;
        this.state.slice65 &= ~this.state.slice0;
        this.state.slice145 = this.state.slice145 | this.state.slice24;
        this.state.slice145 = this.state.slice76 ^ this.state.slice145;
        this.state.slice154 = this.state.slice145 ^ this.state.slice154;
        // slice68 ^ (slice8 & ~slice68) equals slice68 | slice8, here slice16 | slice32 | slice8,
        // since the operands share no set bits; slice24 & ~that keeps only lanes where slice24 is
        // the sole input set.
        this.state.slice145 = this.state.slice8 & ~this.state.slice68;
        this.state.slice145 = this.state.slice68 ^ this.state.slice145;
        this.state.slice145 = this.state.slice24 & ~this.state.slice145;
        this.state.slice145 = this.state.slice160 ^ this.state.slice145;
        this.state.slice144 = this.state.slice145 ^ this.state.slice144;
        // slice145 = slice16 ^ slice32 is reused by slice160, slice71, slice147 and slice69;
        // slice160 is rebuilt as slice94 ^ (slice8 & (slice16 ^ slice32)).
        this.state.slice145 = this.state.slice16 ^ this.state.slice32;
        this.state.slice160 = this.state.slice8 & this.state.slice145;
        this.state.slice160 = this.state.slice94 ^ this.state.slice160;
        this.state.slice79 = this.state.slice160 ^ this.state.slice79;
        this.state.slice79 &= ~this.state.slice0;
        this.state.slice79 = this.state.slice128 ^ this.state.slice79;
        this.state.slice71 = this.state.slice145 ^ this.state.slice71;
        // slice135 absorbs slice71, which already includes the slice16 ^ slice32 term, so slice135
        // is complete only after this statement.
        this.state.slice135 = this.state.slice71 ^ this.state.slice135;
        // slice147 takes slice145, is forced to 1 where slice0 is set and XORs slice157; slice69
        // becomes slice70 ^ (slice24 & (slice145 ^ slice69)) and is added to slice65.
        this.state.slice147 = this.state.slice145 ^ this.state.slice147;
        this.state.slice147 = this.state.slice0 | this.state.slice147;
        this.state.slice147 = this.state.slice157 ^ this.state.slice147;
        this.state.slice69 = this.state.slice145 ^ this.state.slice69;
        this.state.slice69 = this.state.slice24 & this.state.slice69;
        this.state.slice69 = this.state.slice70 ^ this.state.slice69;
        this.state.slice65 = this.state.slice69 ^ this.state.slice65;
        // More selectors driven by slice37: slice115, slice118 and slice107 each use their own
        // previous value as the selected operand.
        this.state.slice115 = this.state.slice37 & this.state.slice115;
        this.state.slice115 = this.state.slice131 ^ this.state.slice115;
        this.state.slice75 = this.state.slice115 ^ this.state.slice75;
        this.state.slice118 = this.state.slice37 & ~this.state.slice118;
        this.state.slice118 = this.state.slice133 ^ this.state.slice118;
        // slice118 is set to 1 in the lanes of slice130, while slice107 is instead cleared where
        // slice61 is set and then XORed with slice78 from the earlier selector.
        this.state.slice118 = this.state.slice118 | this.state.slice130;
        this.state.slice107 = this.state.slice37 & ~this.state.slice107;
        this.state.slice107 = this.state.slice114 ^ this.state.slice107;
        this.state.slice107 &= ~this.state.slice61;
        this.state.slice107 = this.state.slice78 ^ this.state.slice107;
        // slice22 absorbs slice107 and masks four prepared registers: slice111, slice132 and
        // slice161 as slice22 & ~x and slice89 as x & slice22, each followed by XOR with a partner
        // and accumulation into slice29, slice33, slice51 and slice55.
        this.state.slice22 = this.state.slice107 ^ this.state.slice22;
        this.state.slice111 = this.state.slice22 & ~this.state.slice111;
        this.state.slice111 = this.state.slice110 ^ this.state.slice111;
        this.state.slice29 = this.state.slice111 ^ this.state.slice29;
        this.state.slice89 = this.state.slice89 & this.state.slice22;
        this.state.slice89 = this.state.slice150 ^ this.state.slice89;
        this.state.slice33 = this.state.slice89 ^ this.state.slice33;
        this.state.slice132 = this.state.slice22 & ~this.state.slice132;
        this.state.slice132 = this.state.slice138 ^ this.state.slice132;
        this.state.slice51 = this.state.slice132 ^ this.state.slice51;
        this.state.slice161 = this.state.slice22 & ~this.state.slice161;
        this.state.slice161 = this.state.slice155 ^ this.state.slice161;
        this.state.slice55 = this.state.slice161 ^ this.state.slice55;
        // slice117 is selected by slice37 against slice142 and added into slice118; slice117 is
        // then reused as slice75 ^ (slice59 & slice118) and folded into slice62.
        this.state.slice117 = this.state.slice37 & ~this.state.slice117;
        this.state.slice117 = this.state.slice142 ^ this.state.slice117;
        this.state.slice118 = this.state.slice117 ^ this.state.slice118;
        this.state.slice117 = this.state.slice59 & this.state.slice118;
        this.state.slice117 = this.state.slice75 ^ this.state.slice117;
        // slice62 now gates many registers: each following pair clears (x & ~slice62) or sets
        // (slice62 | x) the lanes of slice62 before an XOR, so the gated registers must be final
        // by this point.
        this.state.slice62 = this.state.slice117 ^ this.state.slice62;
        // slice117 = slice38 & ~(slice66 ^ (slice163 & ~slice62)); slice66 is read here before it
        // is reassigned just after.
        this.state.slice117 = this.state.slice163 & ~this.state.slice62;
        this.state.slice117 = this.state.slice66 ^ this.state.slice117;
        this.state.slice117 = this.state.slice38 & ~this.state.slice117;
        this.state.slice66 = this.state.slice120 & ~this.state.slice62;
        this.state.slice66 = this.state.slice136 ^ this.state.slice66;
        this.state.slice97 &= ~this.state.slice62;
        this.state.slice97 = this.state.slice91 ^ this.state.slice97;
        this.state.slice97 = this.state.slice38 & ~this.state.slice97;
        this.state.slice87 &= ~this.state.slice62;
        this.state.slice87 = this.state.slice120 ^ this.state.slice87;
        // slice91 becomes slice121 ^ (slice62 & ~slice119), where slice121 still holds slice0 &
        // slice30 from above.
        this.state.slice91 = this.state.slice62 & ~this.state.slice119;
        this.state.slice91 = this.state.slice121 ^ this.state.slice91;
        // slice151 forms slice30 ^ (slice151 & ~slice62), is XORed into slice97 and forced to 1
        // where slice46 is set; with the slice141 and slice151 combination below this yields the
        // value accumulated into slice11.
        this.state.slice151 &= ~this.state.slice62;
        this.state.slice151 = this.state.slice30 ^ this.state.slice151;
        this.state.slice97 = this.state.slice151 ^ this.state.slice97;
        this.state.slice97 = this.state.slice46 | this.state.slice97;
        this.state.slice151 = this.state.slice120 & ~this.state.slice62;
        this.state.slice151 = this.state.slice163 ^ this.state.slice151;
        this.state.slice151 = this.state.slice38 & this.state.slice151;
        // slice141 is forced to 1 in the lanes of slice62 and XORed with slice77, which holds
        // slice54 ^ (slice0 & ~slice30); slice151 then adds it.
        this.state.slice141 = this.state.slice62 | this.state.slice141;
        this.state.slice141 = this.state.slice77 ^ this.state.slice141;
        this.state.slice151 = this.state.slice141 ^ this.state.slice151;
        this.state.slice97 = this.state.slice151 ^ this.state.slice97;
        this.state.slice11 = this.state.slice97 ^ this.state.slice11;
        // slice65 is cleared where slice62 is set, XORed with slice154 and added to slice31; the
        // new slice31 and slice55 are then expanded into product terms.
        this.state.slice65 &= ~this.state.slice62;
        this.state.slice65 = this.state.slice154 ^ this.state.slice65;
        this.state.slice31 = this.state.slice65 ^ this.state.slice31;
        // With slice31 = 0b1100 and slice55 = 0b1010: slice65 = 0b1110, slice97 = slice31 &
        // ~slice55 = 0b0100, slice151 = 0b1000, slice141 = slice55 & ~slice31 = 0b0010, slice77 =
        // 0b0100, slice136 = 0b0110, slice142 = 0b0010. These feed the block built on slice39 near
        // the end.
        this.state.slice65 = this.state.slice31 | this.state.slice55;
        this.state.slice97 = this.state.slice65 & ~this.state.slice55;
        this.state.slice151 = this.state.slice55 & this.state.slice31;
        this.state.slice141 = this.state.slice55 & ~this.state.slice151;
        this.state.slice77 = this.state.slice31 & ~this.state.slice55;
        this.state.slice136 = this.state.slice31 ^ this.state.slice55;
        this.state.slice142 = this.state.slice55 & ~this.state.slice31;
        // slice96 is cleared where slice62 is set and XORed with slice108, which still holds
        // slice0 & ~slice30, before slice108 is reused.
        this.state.slice96 &= ~this.state.slice62;
        this.state.slice96 = this.state.slice108 ^ this.state.slice96;
        // slice108 becomes slice87 ^ (slice38 & ~(slice126 ^ (slice62 | slice164))); slice87 was
        // updated with slice62 above, so this must follow it.
        this.state.slice108 = this.state.slice62 | this.state.slice164;
        this.state.slice108 = this.state.slice126 ^ this.state.slice108;
        this.state.slice108 = this.state.slice38 & ~this.state.slice108;
        this.state.slice108 = this.state.slice87 ^ this.state.slice108;
        // slice84 is set to 1 where slice62 is set, then XORed with slice135 and with slice130;
        // slice84 is not read again in this method, so this is the value it leaves in the state.
        this.state.slice84 = this.state.slice62 | this.state.slice84;
        this.state.slice84 = this.state.slice135 ^ this.state.slice84;
        this.state.slice84 = this.state.slice84 ^ this.state.slice130;
        // slice135: (slice62 & ~slice0) ^ slice163, masked by slice38, XOR slice91, forced to 1
        // where slice46 is set, XOR slice108; the result enters slice9.
        this.state.slice135 = this.state.slice62 & ~this.state.slice0;
        this.state.slice135 = this.state.slice163 ^ this.state.slice135;
        this.state.slice135 = this.state.slice38 & this.state.slice135;
        this.state.slice135 = this.state.slice91 ^ this.state.slice135;
        this.state.slice135 = this.state.slice46 | this.state.slice135;
        this.state.slice135 = this.state.slice108 ^ this.state.slice135;
        this.state.slice9 = this.state.slice135 ^ this.state.slice9;
        // slice159 still holds slice54 & slice0 & slice30 here and becomes slice66 ^ (slice38 &
        // ~(slice81 ^ (slice159 & ~slice62))).
        this.state.slice159 = this.state.slice159 & ~this.state.slice62;
        this.state.slice159 = this.state.slice81 ^ this.state.slice159;
        this.state.slice159 = this.state.slice38 & ~this.state.slice159;
        this.state.slice159 = this.state.slice66 ^ this.state.slice159;
        // slice106 is set where slice62 is set, XORed with slice119, and added to slice117 for the
        // slice121 chain below.
        this.state.slice106 = this.state.slice62 | this.state.slice106;
        this.state.slice106 = this.state.slice119 ^ this.state.slice106;
        this.state.slice117 = this.state.slice106 ^ this.state.slice117;
        // slice79 = slice154 ^ (slice62 & ~slice79) is folded into slice27; slice79 is then reused
        // as slice38 & ~(slice143 ^ (slice0 & ~slice62)).
        this.state.slice79 = this.state.slice62 & ~this.state.slice79;
        this.state.slice79 = this.state.slice154 ^ this.state.slice79;
        this.state.slice27 = this.state.slice79 ^ this.state.slice27;
        this.state.slice79 = this.state.slice0 & ~this.state.slice62;
        this.state.slice79 = this.state.slice143 ^ this.state.slice79;
        this.state.slice79 = this.state.slice38 & ~this.state.slice79;
        // slice144 is cleared where slice62 is set, XORs slice147 and goes into slice41; slice33
        // and slice41 are then expanded into products.
        this.state.slice144 &= ~this.state.slice62;
        this.state.slice144 = this.state.slice147 ^ this.state.slice144;
        this.state.slice41 = this.state.slice144 ^ this.state.slice41;
        // slice144, slice147, slice154, slice119 and slice66 get slice33 & slice41, slice143 gets
        // slice33 & ~slice41, and slice106 becomes (slice33 & ~slice41) ^ slice41 = slice33 |
        // slice41; slice33 = 0b1100 and slice41 = 0b1010 give 0b1000, 0b0100 and 0b1110. Only
        // slice106 is read again in this method.
        this.state.slice144 = this.state.slice33 & this.state.slice41;
        this.state.slice147 = this.state.slice33 & this.state.slice41;
        this.state.slice143 = this.state.slice33 & ~this.state.slice41;
        this.state.slice154 = this.state.slice33 & this.state.slice41;
        this.state.slice106 = this.state.slice33 & ~this.state.slice41;
        this.state.slice106 = this.state.slice41 ^ this.state.slice106;
        this.state.slice119 = this.state.slice33 & this.state.slice41;
        this.state.slice66 = this.state.slice33 & this.state.slice41;
        // slice120 is set where slice62 is set and XORed with slice92, which holds slice54 &
        // ~(slice0 ^ slice30); it is combined into slice79, cleared where slice46 is set, and
        // XORed with slice159 before going into slice61.
        this.state.slice120 = this.state.slice62 | this.state.slice120;
        this.state.slice120 = this.state.slice92 ^ this.state.slice120;
        this.state.slice79 = this.state.slice120 ^ this.state.slice79;
        this.state.slice79 &= ~this.state.slice46;
        this.state.slice79 = this.state.slice159 ^ this.state.slice79;
        this.state.slice61 = this.state.slice79 ^ this.state.slice61;
        // slice79 = slice61 ^ slice31 is kept aside and later cleared in the lanes of the updated
        // slice23.
        this.state.slice79 = this.state.slice61 ^ this.state.slice31;
        // slice121 stops being slice0 & slice30 here; the chain ends with an XOR of slice59, and
        // the result masks many registers in the block built on slice43.
        this.state.slice121 = this.state.slice62 | this.state.slice121;
        this.state.slice121 = this.state.slice164 ^ this.state.slice121;
        this.state.slice121 = this.state.slice38 & ~this.state.slice121;
        this.state.slice121 = this.state.slice96 ^ this.state.slice121;
        this.state.slice121 = this.state.slice46 | this.state.slice121;
        this.state.slice121 = this.state.slice117 ^ this.state.slice121;
        this.state.slice121 = this.state.slice121 ^ this.state.slice59;
        // slice118 is forced to 1 where slice59 is set, XORed with slice75 and added to slice52;
        // slice52, slice28, slice36 and slice44 drive the next block.
        this.state.slice118 |= this.state.slice59;
        this.state.slice118 = this.state.slice75 ^ this.state.slice118;
        this.state.slice52 = this.state.slice118 ^ this.state.slice52;
        // slice118 = slice52 ^ (slice36 & ~(slice28 | slice52)); the added term has slice52 clear
        // in every lane it sets, so the XOR acts as an OR.
        this.state.slice118 = this.state.slice28 | this.state.slice52;
        this.state.slice118 = this.state.slice36 & ~this.state.slice118;
        this.state.slice118 = this.state.slice52 ^ this.state.slice118;
        // slice75 = slice52 & ~slice28 and slice117 = slice52 & ~slice75, which is slice52 &
        // slice28: slice52 = 0b1100 and slice28 = 0b1010 give slice75 = 0b0100 and slice117 =
        // 0b1000.
        this.state.slice75 = this.state.slice52 & ~this.state.slice28;
        this.state.slice117 = this.state.slice52 & ~this.state.slice75;
        this.state.slice96 = this.state.slice44 | this.state.slice117;
        // (slice36 & slice75) ^ slice75 reduces to slice75 & ~slice36.
        this.state.slice164 = this.state.slice36 & this.state.slice75;
        this.state.slice164 = this.state.slice75 ^ this.state.slice164;
        // slice152 accumulates slice75, is cleared where slice44 is set, XORs slice123 and is
        // masked by slice6; after adding slice129, itself accumulated with slice75, it is cleared
        // where slice60 is set.
        this.state.slice152 = this.state.slice75 ^ this.state.slice152;
        this.state.slice152 &= ~this.state.slice44;
        this.state.slice152 = this.state.slice123 ^ this.state.slice152;
        this.state.slice152 = this.state.slice6 & this.state.slice152;
        this.state.slice159 = this.state.slice36 & this.state.slice75;
        this.state.slice129 = this.state.slice75 ^ this.state.slice129;
        this.state.slice152 = this.state.slice129 ^ this.state.slice152;
        this.state.slice152 &= ~this.state.slice60;
        this.state.slice129 = this.state.slice36 & ~this.state.slice52;
        // These steps compute slice52 ^ ((slice52 ^ slice102) & ~slice44): where slice44 is 1 the
        // result is slice52, elsewhere the old slice102. It is then masked by slice6, XORed with
        // slice118, and forced to 1 where slice60 is set.
        this.state.slice102 = this.state.slice52 ^ this.state.slice102;
        this.state.slice102 &= ~this.state.slice44;
        this.state.slice102 = this.state.slice52 ^ this.state.slice102;
        this.state.slice102 = this.state.slice6 & this.state.slice102;
        this.state.slice102 = this.state.slice118 ^ this.state.slice102;
        this.state.slice102 = this.state.slice60 | this.state.slice102;
        // slice118 becomes slice112 ^ (slice6 & (slice164 ^ (slice52 & ~slice44))), forced to 1
        // where slice60 is set; slice112 is read before being reused as slice28 & ~slice52.
        this.state.slice118 = this.state.slice52 & ~this.state.slice44;
        this.state.slice118 = this.state.slice164 ^ this.state.slice118;
        this.state.slice118 = this.state.slice6 & this.state.slice118;
        this.state.slice118 = this.state.slice112 ^ this.state.slice118;
        this.state.slice118 = this.state.slice60 | this.state.slice118;
        // slice112 = slice28 & ~slice52 is used by slice120, slice159 and slice92 before becoming
        // slice6 & ~(slice44 & (slice28 ^ (slice36 & slice112))).
        this.state.slice112 = this.state.slice28 & ~this.state.slice52;
        this.state.slice120 = this.state.slice36 & ~this.state.slice112;
        this.state.slice120 = this.state.slice52 ^ this.state.slice120;
        this.state.slice120 = this.state.slice44 | this.state.slice120;
        this.state.slice120 = this.state.slice159 ^ this.state.slice120;
        this.state.slice120 = this.state.slice6 & this.state.slice120;
        // slice159 = slice36 & ~slice112 & ~slice44 stays until slice129 is added to it below.
        this.state.slice159 = this.state.slice36 & ~this.state.slice112;
        this.state.slice159 &= ~this.state.slice44;
        this.state.slice92 = this.state.slice112 & ~this.state.slice44;
        this.state.slice112 = this.state.slice36 & this.state.slice112;
        this.state.slice112 = this.state.slice28 ^ this.state.slice112;
        this.state.slice112 &= this.state.slice44;
        this.state.slice112 = this.state.slice6 & ~this.state.slice112;
        // slice81 = slice28 & slice52 seeds slice135, which is masked by slice36, XORed with
        // slice52, cleared where slice44 is set, XORed with slice164, and then taken as slice6 &
        // ~that value.
        this.state.slice81 = this.state.slice28 & this.state.slice52;
        this.state.slice135 = this.state.slice36 & this.state.slice81;
        this.state.slice135 = this.state.slice52 ^ this.state.slice135;
        this.state.slice135 &= ~this.state.slice44;
        this.state.slice135 = this.state.slice164 ^ this.state.slice135;
        this.state.slice135 = this.state.slice6 & ~this.state.slice135;
        // slice81 becomes slice6 & (slice123 ^ (slice44 & ((slice28 & slice52) ^ slice36)));
        // slice123 must be read here before it becomes slice28 ^ slice52.
        this.state.slice81 = this.state.slice81 ^ this.state.slice36;
        this.state.slice81 &= this.state.slice44;
        this.state.slice81 = this.state.slice123 ^ this.state.slice81;
        this.state.slice81 = this.state.slice6 & this.state.slice81;
        // slice123 = slice28 ^ slice52; slice96 = slice123 ^ slice36 and slice164 = slice96 ^
        // slice44 give the parity of slice28, slice52, slice36 and slice44, e.g. 1 ^ 1 ^ 0 ^ 1 = 1
        // in one lane.
        this.state.slice123 = this.state.slice28 ^ this.state.slice52;
        this.state.slice164 = this.state.slice36 & ~this.state.slice123;
        this.state.slice164 = this.state.slice117 ^ this.state.slice164;
        this.state.slice96 = this.state.slice164 ^ this.state.slice96;
        this.state.slice81 = this.state.slice96 ^ this.state.slice81;
        this.state.slice96 = this.state.slice123 ^ this.state.slice36;
        this.state.slice164 = this.state.slice96 ^ this.state.slice44;
        // slice112, slice102 and slice3 are chained accumulators, so slice3 changes by the
        // combined XOR; the new slice3 then clears slice106 and masks slice33 into slice102.
        this.state.slice112 = this.state.slice164 ^ this.state.slice112;
        this.state.slice102 = this.state.slice112 ^ this.state.slice102;
        this.state.slice3 = this.state.slice102 ^ this.state.slice3;
        this.state.slice106 &= ~this.state.slice3;
        this.state.slice102 = this.state.slice3 & this.state.slice33;
        // slice5 accumulates through the chain slice129, slice159, slice135, slice118, each link
        // using the updated value of the one before.
        this.state.slice129 = this.state.slice123 ^ this.state.slice129;
        this.state.slice159 = this.state.slice129 ^ this.state.slice159;
        this.state.slice135 = this.state.slice159 ^ this.state.slice135;
        this.state.slice118 = this.state.slice135 ^ this.state.slice118;
        this.state.slice5 = this.state.slice118 ^ this.state.slice5;
        // Products of slice5 and slice51: with slice5 = 0b1100 and slice51 = 0b1010, slice118 =
        // 0b0110, slice135 = 0b1110, slice159 = slice5 & ~slice51 = 0b0100, slice129 = 0b0100,
        // slice112 = 0b1000, slice164 = slice51 & ~slice5 = 0b0010.
        this.state.slice118 = this.state.slice5 ^ this.state.slice51;
        this.state.slice135 = this.state.slice5 | this.state.slice51;
        this.state.slice159 = this.state.slice135 & ~this.state.slice51;
        this.state.slice129 = this.state.slice5 & ~this.state.slice51;
        this.state.slice112 = this.state.slice51 & this.state.slice5;
        this.state.slice164 = this.state.slice51 & ~this.state.slice112;
        // slice117 = slice75 ^ (slice36 & slice123) is added to slice92; slice92 ^ (slice6 &
        // slice92) clears slice92 where slice6 is set, the result is forced to 1 where slice60 is
        // set, and after XOR with slice81 it goes into slice23.
        this.state.slice117 = this.state.slice36 & this.state.slice123;
        this.state.slice117 = this.state.slice75 ^ this.state.slice117;
        this.state.slice92 = this.state.slice117 ^ this.state.slice92;
        this.state.slice117 = this.state.slice6 & this.state.slice92;
        this.state.slice117 = this.state.slice92 ^ this.state.slice117;
        this.state.slice117 = this.state.slice60 | this.state.slice117;
        this.state.slice117 = this.state.slice81 ^ this.state.slice117;
        this.state.slice23 = this.state.slice117 ^ this.state.slice23;
        // slice79, holding slice61 ^ slice31, is cleared where the new slice23 is set and is not
        // touched again in this method.
        this.state.slice79 &= ~this.state.slice23;
        // slice123 ^ (slice36 & ~slice123) equals slice123 | slice36, so slice117 becomes slice96
        // ^ (slice44 | slice123 | slice36).
        this.state.slice117 = this.state.slice36 & ~this.state.slice123;
        this.state.slice117 = this.state.slice123 ^ this.state.slice117;
        this.state.slice117 = this.state.slice44 | this.state.slice117;
        this.state.slice117 = this.state.slice96 ^ this.state.slice117;
        // slice120, slice152 and slice17 are chained: slice17 changes by the updated slice152,
        // which includes slice120 and slice117.
        this.state.slice120 = this.state.slice117 ^ this.state.slice120;
        this.state.slice152 = this.state.slice120 ^ this.state.slice152;
        this.state.slice17 = this.state.slice152 ^ this.state.slice17;
        // slice127 and slice125 are selected through slice37 and slice61 as above; slice4 absorbs
        // the result and drives the product block with slice26, slice42 and slice58.
        this.state.slice127 = this.state.slice37 & ~this.state.slice127;
        this.state.slice127 = this.state.slice82 ^ this.state.slice127;
        this.state.slice125 = this.state.slice127 ^ this.state.slice125;
        this.state.slice4 = this.state.slice125 ^ this.state.slice4;
        // slice149 = slice12 & ~(slice153 ^ (slice4 | slice149)); slice153 is read before it
        // becomes slice26 & slice4.
        this.state.slice149 = this.state.slice4 | this.state.slice149;
        this.state.slice149 = this.state.slice153 ^ this.state.slice149;
        this.state.slice149 = this.state.slice12 & ~this.state.slice149;
        // slice153 = slice26 & slice4 and slice125 = slice4 & ~slice153 = slice4 & ~slice26:
        // slice26 = 0b1010 and slice4 = 0b1100 give 0b1000 and 0b0100.
        this.state.slice153 = this.state.slice26 & this.state.slice4;
        this.state.slice125 = this.state.slice4 & ~this.state.slice153;
        // slice127 = slice153 ^ (slice42 | slice125); slice82 becomes slice58 | slice127 and
        // slice152 becomes slice58 | slice125.
        this.state.slice127 = this.state.slice42 | this.state.slice125;
        this.state.slice127 = this.state.slice153 ^ this.state.slice127;
        this.state.slice82 = this.state.slice58 | this.state.slice127;
        this.state.slice152 = this.state.slice58 | this.state.slice125;
        // slice73, still slice42 | slice26 from near the top, absorbs slice125 here, the point
        // where that earlier value is consumed.
        this.state.slice73 = this.state.slice125 ^ this.state.slice73;
        // slice125 becomes slice42 ^ (slice4 & ~slice26) for slice81 below.
        this.state.slice125 = this.state.slice125 ^ this.state.slice42;
        // slice120 = slice4 ^ (slice42 | slice153) and slice99 = slice120 ^ (slice58 | (slice153 ^
        // slice99)), where slice99 still holds the slice26 & ~slice42 set near the top.
        this.state.slice120 = this.state.slice42 | this.state.slice153;
        this.state.slice120 = this.state.slice4 ^ this.state.slice120;
        this.state.slice99 = this.state.slice153 ^ this.state.slice99;
        this.state.slice99 = this.state.slice58 | this.state.slice99;
        this.state.slice99 = this.state.slice120 ^ this.state.slice99;
        // (slice42 | slice153) ^ slice153 is slice42 & ~slice153, which slice120 keeps ORed with
        // slice58; slice117 takes the unreduced slice42 | slice153.
        this.state.slice120 = this.state.slice42 | this.state.slice153;
        this.state.slice120 = this.state.slice153 ^ this.state.slice120;
        this.state.slice120 = this.state.slice58 | this.state.slice120;
        this.state.slice117 = this.state.slice42 | this.state.slice153;
        // slice96 = slice12 & ~(slice158 ^ (slice101 & slice4)); slice101 and slice158 are read
        // again by their own updates below, so both reads see the same earlier values.
        this.state.slice96 = this.state.slice101 & this.state.slice4;
        this.state.slice96 = this.state.slice158 ^ this.state.slice96;
        this.state.slice96 = this.state.slice12 & ~this.state.slice96;
        // slice123 = slice4 & ~slice42 and slice81 = slice125 ^ (slice58 | slice123).
        this.state.slice123 = this.state.slice4 & ~this.state.slice42;
        this.state.slice81 = this.state.slice58 | this.state.slice123;
        this.state.slice81 = this.state.slice125 ^ this.state.slice81;
        // slice137 is read here and in the slice134 update before slice137 is reused as slice26 ^
        // slice4.
        this.state.slice101 = this.state.slice101 & ~this.state.slice4;
        this.state.slice101 = this.state.slice137 ^ this.state.slice101;
        this.state.slice149 = this.state.slice101 ^ this.state.slice149;
        // slice158 = slice116 ^ (slice4 | slice158), reading slice116 before it becomes slice26 &
        // ~slice4.
        this.state.slice158 = this.state.slice4 | this.state.slice158;
        this.state.slice158 = this.state.slice116 ^ this.state.slice158;
        this.state.slice116 = this.state.slice26 & ~this.state.slice4;
        // slice103 = slice146 ^ (slice4 | slice103) is added to slice96; slice146 is read here and
        // in the slice98 chain before being reused as slice29 ^ slice53.
        this.state.slice103 = this.state.slice4 | this.state.slice103;
        this.state.slice103 = this.state.slice146 ^ this.state.slice103;
        this.state.slice96 = this.state.slice103 ^ this.state.slice96;
        this.state.slice134 = this.state.slice134 & this.state.slice4;
        this.state.slice134 = this.state.slice137 ^ this.state.slice134;
        // slice137 = slice26 ^ slice4 feeds slice117 (cleared where slice58 is set), slice103 =
        // slice137 & ~slice42, and slice101, which is added to slice72 and then rebuilt as slice26
        // ^ (slice137 & ~slice42).
        this.state.slice137 = this.state.slice26 ^ this.state.slice4;
        this.state.slice117 = this.state.slice137 ^ this.state.slice117;
        this.state.slice117 &= ~this.state.slice58;
        this.state.slice103 = this.state.slice137 & ~this.state.slice42;
        this.state.slice101 = this.state.slice42 | this.state.slice137;
        this.state.slice101 = this.state.slice116 ^ this.state.slice101;
        this.state.slice72 = this.state.slice101 ^ this.state.slice72;
        this.state.slice101 = this.state.slice137 & ~this.state.slice42;
        this.state.slice101 = this.state.slice26 ^ this.state.slice101;
        // slice98 = slice158 ^ (slice12 & (slice146 ^ (slice98 & ~slice4))).
        this.state.slice98 = this.state.slice98 & ~this.state.slice4;
        this.state.slice98 = this.state.slice146 ^ this.state.slice98;
        this.state.slice98 = this.state.slice12 & this.state.slice98;
        this.state.slice98 = this.state.slice158 ^ this.state.slice98;
        // slice158 = slice149 ^ (slice58 & ~slice98) and slice98 = slice149 ^ (slice98 &
        // ~slice58); the two masked terms never overlap, so in any lane at most one result differs
        // from slice149. They go into slice63 and slice53.
        this.state.slice158 = this.state.slice58 & ~this.state.slice98;
        this.state.slice158 = this.state.slice149 ^ this.state.slice158;
        this.state.slice63 = this.state.slice158 ^ this.state.slice63;
        this.state.slice98 = this.state.slice98 & ~this.state.slice58;
        this.state.slice98 = this.state.slice149 ^ this.state.slice98;
        this.state.slice53 = this.state.slice98 ^ this.state.slice53;
        // Products of slice53 and slice29: slice98, slice149 and slice158 start as slice53 |
        // slice29, and slice158 is reduced to slice53 & ~slice29; slice53 = 0b1100 and slice29 =
        // 0b1010 give 0b1110 and 0b0100, with slice146 = 0b0110.
        this.state.slice98 = this.state.slice53 | this.state.slice29;
        this.state.slice149 = this.state.slice53 | this.state.slice29;
        this.state.slice158 = this.state.slice53 | this.state.slice29;
        this.state.slice158 = this.state.slice29 ^ this.state.slice158;
        this.state.slice146 = this.state.slice29 ^ this.state.slice53;
        // slice100 = slice134 ^ (slice12 & (slice162 ^ (slice100 & ~slice4))); slice162 is read
        // before being reused for the slice3 and slice35 products.
        this.state.slice100 = this.state.slice100 & ~this.state.slice4;
        this.state.slice100 = this.state.slice162 ^ this.state.slice100;
        this.state.slice100 = this.state.slice12 & this.state.slice100;
        this.state.slice100 = this.state.slice134 ^ this.state.slice100;
        // slice134 = slice96 ^ (slice58 | slice100) goes into slice35; slice100 is kept, and later
        // slice96 ^ (slice100 & slice58) is added to slice49.
        this.state.slice134 = this.state.slice58 | this.state.slice100;
        this.state.slice134 = this.state.slice96 ^ this.state.slice134;
        this.state.slice35 = this.state.slice134 ^ this.state.slice35;
        // Products of slice3 and slice35: slice3 = 0b1100 and slice35 = 0b1010 give slice134 =
        // 0b0100, slice162 = slice3 & ~slice134 = 0b1000, slice116 = 0b1000, slice125 = 0b0010,
        // slice92 = 0b1110, slice91 = 0b0110, slice163 = 0b1110.
        this.state.slice134 = this.state.slice3 & ~this.state.slice35;
        this.state.slice162 = this.state.slice3 & ~this.state.slice134;
        this.state.slice116 = this.state.slice35 & this.state.slice3;
        this.state.slice125 = this.state.slice35 & ~this.state.slice3;
        this.state.slice92 = this.state.slice3 | this.state.slice125;
        // slice75 and slice108 get slice35 & ~slice3 & slice11, slice87 and slice126 get slice11 &
        // ~(slice35 | slice3), and slice161 gets (slice35 | slice3) & slice11; none of these is
        // read again in this method.
        this.state.slice75 = this.state.slice125 & this.state.slice11;
        this.state.slice108 = this.state.slice125 & this.state.slice11;
        this.state.slice91 = this.state.slice35 ^ this.state.slice3;
        this.state.slice163 = this.state.slice35 | this.state.slice3;
        this.state.slice87 = this.state.slice11 & ~this.state.slice163;
        this.state.slice126 = this.state.slice11 & ~this.state.slice163;
        this.state.slice161 = this.state.slice163 & this.state.slice11;
        this.state.slice100 = this.state.slice100 & this.state.slice58;
        this.state.slice100 = this.state.slice96 ^ this.state.slice100;
        this.state.slice49 = this.state.slice100 ^ this.state.slice49;
        // slice100 is scratch several times: slice137 ^ (slice4 & ~slice42) enters slice120, then
        // slice4 & ~slice26 seeds slice96, slice155 and slice82.
        this.state.slice100 = this.state.slice4 & ~this.state.slice42;
        this.state.slice100 = this.state.slice137 ^ this.state.slice100;
        this.state.slice120 = this.state.slice100 ^ this.state.slice120;
        this.state.slice100 = this.state.slice4 & ~this.state.slice26;
        this.state.slice96 = this.state.slice100 & ~this.state.slice42;
        this.state.slice96 = this.state.slice153 ^ this.state.slice96;
        // (slice100 & ~slice42) ^ slice100 reduces to slice100 & slice42, here slice4 & ~slice26 &
        // slice42.
        this.state.slice155 = this.state.slice100 & ~this.state.slice42;
        this.state.slice155 = this.state.slice100 ^ this.state.slice155;
        this.state.slice117 = this.state.slice155 ^ this.state.slice117;
        this.state.slice100 = this.state.slice100 & ~this.state.slice42;
        this.state.slice100 = this.state.slice137 ^ this.state.slice100;
        this.state.slice82 = this.state.slice100 ^ this.state.slice82;
        // slice100 reads the old slice153 (slice26 & slice4) and, after slice153 becomes slice4 |
        // slice26, the new one; moving that reassignment up would change both reads.
        this.state.slice100 = this.state.slice4 & ~this.state.slice42;
        this.state.slice100 = this.state.slice153 ^ this.state.slice100;
        this.state.slice100 = this.state.slice100 & ~this.state.slice58;
        this.state.slice153 = this.state.slice4 | this.state.slice26;
        this.state.slice100 = this.state.slice153 ^ this.state.slice100;
        // (slice153 & ~slice42) ^ slice153 is slice153 & slice42, so slice137 becomes slice123 ^
        // (slice58 & slice42 & (slice4 | slice26)).
        this.state.slice137 = this.state.slice153 & ~this.state.slice42;
        this.state.slice137 = this.state.slice153 ^ this.state.slice137;
        this.state.slice137 = this.state.slice58 & this.state.slice137;
        this.state.slice137 = this.state.slice123 ^ this.state.slice137;
        // (slice42 | slice153) ^ slice153 is slice42 & ~slice153: the lanes of slice42 with
        // neither slice4 nor slice26 set.
        this.state.slice123 = this.state.slice42 | this.state.slice153;
        this.state.slice123 = this.state.slice153 ^ this.state.slice123;
        this.state.slice155 = this.state.slice58 | this.state.slice123;
        this.state.slice155 = this.state.slice127 ^ this.state.slice155;
        this.state.slice152 = this.state.slice123 ^ this.state.slice152;
        this.state.slice127 = this.state.slice123 & this.state.slice58;
        // slice132 = (slice4 | slice26) & ~slice4 = slice26 & ~slice4; it goes into slice85 and
        // slice127, then is ORed with slice58 and XORed with slice123.
        this.state.slice132 = this.state.slice153 & ~this.state.slice4;
        this.state.slice85 = this.state.slice132 ^ this.state.slice85;
        this.state.slice127 = this.state.slice132 ^ this.state.slice127;
        this.state.slice132 = this.state.slice58 | this.state.slice132;
        this.state.slice132 = this.state.slice123 ^ this.state.slice132;
        // slice103 = slice73 ^ (slice58 | (slice153 ^ slice103)), where slice103 was slice137 &
        // ~slice42 and slice73 is the updated slice42 | slice26 accumulator.
        this.state.slice103 = this.state.slice153 ^ this.state.slice103;
        this.state.slice103 = this.state.slice58 | this.state.slice103;
        this.state.slice103 = this.state.slice73 ^ this.state.slice103;
        // slice93 is selected through slice37 against slice88, added to slice74 and then to
        // slice2; slice88 is read before it becomes slice2 ^ slice40.
        this.state.slice93 = this.state.slice37 & ~this.state.slice93;
        this.state.slice93 = this.state.slice88 ^ this.state.slice93;
        this.state.slice74 = this.state.slice93 ^ this.state.slice74;
        // slice2 is updated here, after every earlier read of it, so those reads saw the incoming
        // value.
        this.state.slice2 = this.state.slice74 ^ this.state.slice2;
        // slice2 ^ (slice26 & ~slice2) reduces to slice2 | slice26.
        this.state.slice74 = this.state.slice26 & ~this.state.slice2;
        this.state.slice74 = this.state.slice2 ^ this.state.slice74;
        // Products of the new slice2: slice93 = slice2 & ~slice40, slice88 = slice2 ^ slice40,
        // slice73 = slice2 & ~slice24, slice138 = slice24 & slice2, slice150 = slice2 & ~slice138
        // = slice2 & ~slice24.
        this.state.slice93 = this.state.slice2 & ~this.state.slice40;
        this.state.slice88 = this.state.slice2 ^ this.state.slice40;
        this.state.slice73 = this.state.slice2 & ~this.state.slice24;
        this.state.slice153 = this.state.slice73 & ~this.state.slice40;
        // slice122, still slice40 | slice24, takes slice73 and is then kept where slice32 is set
        // and it is clear; slice73 is reused as slice2 & ~slice10 right after, so this read must
        // come first.
        this.state.slice122 = this.state.slice73 ^ this.state.slice122;
        this.state.slice122 = this.state.slice32 & ~this.state.slice122;
        this.state.slice73 = this.state.slice2 & ~this.state.slice10;
        this.state.slice123 = this.state.slice40 | this.state.slice2;
        this.state.slice138 = this.state.slice24 & this.state.slice2;
        this.state.slice89 = this.state.slice138 & ~this.state.slice40;
        this.state.slice153 = this.state.slice138 ^ this.state.slice153;
        this.state.slice153 = this.state.slice32 | this.state.slice153;
        this.state.slice123 = this.state.slice138 ^ this.state.slice123;
        this.state.slice123 = this.state.slice123 ^ this.state.slice32;
        // slice111 = slice40 | (slice2 & ~slice24); slice110 takes it with slice32 lanes cleared,
        // then slice111 is ORed with slice32 in place.
        this.state.slice150 = this.state.slice2 & ~this.state.slice138;
        this.state.slice111 = this.state.slice40 | this.state.slice150;
        this.state.slice110 = this.state.slice111 & ~this.state.slice32;
        this.state.slice111 = this.state.slice111 | this.state.slice32;
        this.state.slice93 = this.state.slice150 ^ this.state.slice93;
        this.state.slice107 = this.state.slice138 & ~this.state.slice32;
        this.state.slice78 = this.state.slice2 & ~this.state.slice32;
        this.state.slice114 = this.state.slice24 & ~this.state.slice2;
        // slice115 and slice131 start as slice24 & ~slice2 & ~slice40; slice2 ^ that is slice2 |
        // (slice24 & ~slice40), so slice131 becomes slice150 ^ (slice32 & (slice2 | (slice24 &
        // ~slice40))).
        this.state.slice115 = this.state.slice114 & ~this.state.slice40;
        this.state.slice131 = this.state.slice114 & ~this.state.slice40;
        this.state.slice131 = this.state.slice2 ^ this.state.slice131;
        this.state.slice131 = this.state.slice32 & this.state.slice131;
        this.state.slice131 = this.state.slice150 ^ this.state.slice131;
        // slice95, slice24 & ~slice40 from the earlier block, picks up slice24 & ~slice2 and is
        // cleared where slice32 is set; it is XORed with slice67 further down.
        this.state.slice95 = this.state.slice114 ^ this.state.slice95;
        this.state.slice95 &= ~this.state.slice32;
        // slice114 = slice24 | slice2 is ORed with slice40 and then with slice32 in stages;
        // slice122 and slice107 read the stage with slice40 before the slice32 OR.
        this.state.slice114 = this.state.slice24 | this.state.slice2;
        this.state.slice115 = this.state.slice114 ^ this.state.slice115;
        this.state.slice78 = this.state.slice115 ^ this.state.slice78;
        this.state.slice115 = this.state.slice40 | this.state.slice114;
        this.state.slice115 = this.state.slice138 ^ this.state.slice115;
        this.state.slice115 = this.state.slice115 | this.state.slice32;
        this.state.slice115 = this.state.slice114 ^ this.state.slice115;
        this.state.slice114 = this.state.slice40 | this.state.slice114;
        this.state.slice122 = this.state.slice114 ^ this.state.slice122;
        this.state.slice107 = this.state.slice114 ^ this.state.slice107;
        this.state.slice114 = this.state.slice114 | this.state.slice32;
        // slice138 now means slice2 & ~slice40; slice69 = slice88 ^ (slice138 & ~slice32), with
        // slice88 still slice2 ^ slice40 here.
        this.state.slice138 = this.state.slice2 & ~this.state.slice40;
        this.state.slice69 = this.state.slice138 & ~this.state.slice32;
        this.state.slice69 = this.state.slice88 ^ this.state.slice69;
        // slice88 = slice24 ^ slice2 feeds slice70, slice145, slice13, slice67 and slice89 and
        // finally becomes slice24 ^ slice2 ^ slice40 for slice110.
        this.state.slice88 = this.state.slice24 ^ this.state.slice2;
        this.state.slice70 = this.state.slice40 | this.state.slice88;
        this.state.slice70 = this.state.slice70 | this.state.slice32;
        // slice145 = slice2 ^ (slice40 | slice88), and slice70 = slice145 ^ (slice40 | slice88 |
        // slice32).
        this.state.slice145 = this.state.slice40 | this.state.slice88;
        this.state.slice145 = this.state.slice2 ^ this.state.slice145;
        this.state.slice70 = this.state.slice145 ^ this.state.slice70;
        this.state.slice13 = this.state.slice88 ^ this.state.slice13;
        this.state.slice114 = this.state.slice13 ^ this.state.slice114;
        this.state.slice13 = this.state.slice88 & ~this.state.slice40;
        this.state.slice13 = this.state.slice32 & this.state.slice13;
        this.state.slice13 = this.state.slice138 ^ this.state.slice13;
        this.state.slice67 = this.state.slice88 ^ this.state.slice67;
        this.state.slice95 = this.state.slice67 ^ this.state.slice95;
        this.state.slice89 = this.state.slice88 ^ this.state.slice89;
        this.state.slice153 = this.state.slice89 ^ this.state.slice153;
        this.state.slice88 = this.state.slice88 ^ this.state.slice40;
        this.state.slice110 = this.state.slice88 ^ this.state.slice110;
        // A reversed selector: where slice37 is 1 slice113 becomes slice133, where it is 0
        // slice133 ^ the old slice113. slice130 is then read before its own overwrite.
        this.state.slice113 = this.state.slice113 & ~this.state.slice37;
        this.state.slice113 = this.state.slice133 ^ this.state.slice113;
        this.state.slice130 = this.state.slice113 & ~this.state.slice130;
        this.state.slice130 = this.state.slice140 ^ this.state.slice130;
        // slice140 = slice18 ^ (slice59 & slice130) goes into slice34, which drives the last large
        // product block with slice2, slice26 and slice10.
        this.state.slice140 = this.state.slice59 & this.state.slice130;
        this.state.slice140 = this.state.slice18 ^ this.state.slice140;
        this.state.slice34 = this.state.slice140 ^ this.state.slice34;
        // slice103 = slice85 ^ (slice34 | slice103) and slice132 = slice50 & ~(slice127 ^
        // (slice132 & ~slice34)); slice85 and slice127 are read here before their reuse below.
        this.state.slice103 = this.state.slice34 | this.state.slice103;
        this.state.slice103 = this.state.slice85 ^ this.state.slice103;
        this.state.slice132 = this.state.slice132 & ~this.state.slice34;
        this.state.slice132 = this.state.slice127 ^ this.state.slice132;
        this.state.slice132 = this.state.slice50 & ~this.state.slice132;
        // slice127 = slice26 & slice34 and slice85 = slice127 & ~slice10.
        this.state.slice127 = this.state.slice26 & this.state.slice34;
        this.state.slice85 = this.state.slice127 & ~this.state.slice10;
        // slice140 = slice34 | slice2 and slice133 = slice140 & ~slice2 = slice34 & ~slice2;
        // slice88, slice89 and slice133 all take slice26 & ~slice133, so slice34 = 0b1100, slice2
        // = 0b1010, slice26 = 0b1111 give slice133 = 0b0100 and three copies of 0b1011.
        this.state.slice140 = this.state.slice34 | this.state.slice2;
        this.state.slice113 = this.state.slice140 | this.state.slice10;
        this.state.slice133 = this.state.slice140 & ~this.state.slice2;
        this.state.slice88 = this.state.slice26 & ~this.state.slice133;
        this.state.slice89 = this.state.slice26 & ~this.state.slice133;
        this.state.slice133 = this.state.slice26 & ~this.state.slice133;
        // slice133 becomes (slice2 ^ that) & ~slice10; slice67 = slice10 | (slice26 & ~slice140),
        // the lanes of slice26 with neither slice34 nor slice2 set, plus slice10.
        this.state.slice133 = this.state.slice2 ^ this.state.slice133;
        this.state.slice133 &= ~this.state.slice10;
        this.state.slice67 = this.state.slice26 & ~this.state.slice140;
        this.state.slice67 = this.state.slice10 | this.state.slice67;
        // slice138 = slice2 & slice34, slice157 = slice2 & ~slice138 = slice2 & ~slice34, and
        // slice71 = slice138 ^ (slice26 & slice138) = slice2 & slice34 & ~slice26.
        this.state.slice138 = this.state.slice2 & this.state.slice34;
        this.state.slice89 = this.state.slice138 ^ this.state.slice89;
        this.state.slice145 = this.state.slice89 & ~this.state.slice10;
        this.state.slice157 = this.state.slice2 & ~this.state.slice138;
        this.state.slice71 = this.state.slice26 & this.state.slice138;
        this.state.slice71 = this.state.slice138 ^ this.state.slice71;
        this.state.slice113 = this.state.slice71 ^ this.state.slice113;
        // slice152 = slice103 ^ (slice50 & ~(slice81 ^ (slice152 & ~slice34))) goes into slice47,
        // and the new slice47 masks slice65 into slice152 right away.
        this.state.slice152 = this.state.slice152 & ~this.state.slice34;
        this.state.slice152 = this.state.slice81 ^ this.state.slice152;
        this.state.slice152 = this.state.slice50 & ~this.state.slice152;
        this.state.slice152 = this.state.slice103 ^ this.state.slice152;
        this.state.slice47 = this.state.slice152 ^ this.state.slice47;
        this.state.slice152 = this.state.slice47 & this.state.slice65;
        // slice101 = slice50 & ~(slice137 ^ (slice101 & ~slice34)); slice137 is read before being
        // reused as slice34 & ~slice2.
        this.state.slice101 = this.state.slice101 & ~this.state.slice34;
        this.state.slice101 = this.state.slice137 ^ this.state.slice101;
        this.state.slice101 = this.state.slice50 & ~this.state.slice101;
        this.state.slice137 = this.state.slice34 & ~this.state.slice2;
        // slice103 = slice138 ^ (slice26 & slice137) is used unmasked by slice85 and then masked
        // by slice86 in place; slice85 ends as ((slice86 & ...) ^ slice113) & ~slice105.
        this.state.slice103 = this.state.slice26 & this.state.slice137;
        this.state.slice103 = this.state.slice138 ^ this.state.slice103;
        this.state.slice85 = this.state.slice103 ^ this.state.slice85;
        this.state.slice85 = this.state.slice86 & this.state.slice85;
        this.state.slice85 = this.state.slice113 ^ this.state.slice85;
        this.state.slice85 = this.state.slice85 & ~this.state.slice105;
        this.state.slice103 = this.state.slice86 & this.state.slice103;
        // slice113 = slice86 & ~(slice74 ^ (slice10 | (slice140 ^ (slice26 & slice137)))), with
        // slice74 still slice2 | slice26 from above.
        this.state.slice113 = this.state.slice26 & this.state.slice137;
        this.state.slice113 = this.state.slice140 ^ this.state.slice113;
        this.state.slice113 = this.state.slice113 | this.state.slice10;
        this.state.slice113 = this.state.slice74 ^ this.state.slice113;
        this.state.slice113 = this.state.slice86 & ~this.state.slice113;
        // slice96 = slice120 ^ (slice34 | slice96), and slice101 adds it before going into
        // slice21; slice120 is read before being reused.
        this.state.slice96 = this.state.slice34 | this.state.slice96;
        this.state.slice96 = this.state.slice120 ^ this.state.slice96;
        this.state.slice101 = this.state.slice96 ^ this.state.slice101;
        this.state.slice21 = this.state.slice101 ^ this.state.slice21;
        // slice101 = slice5 ^ slice21; slice96 and slice101 both become slice29 & ~(slice5 ^
        // slice21), and slice120 = (slice21 & ~slice5) ^ slice5 = slice21 | slice5. None of the
        // three is read again in this method.
        this.state.slice101 = this.state.slice5 ^ this.state.slice21;
        this.state.slice96 = this.state.slice29 & ~this.state.slice101;
        this.state.slice101 = this.state.slice29 & ~this.state.slice101;
        this.state.slice120 = this.state.slice21 & ~this.state.slice5;
        this.state.slice120 = this.state.slice5 ^ this.state.slice120;
        // slice74 is built twice from slice26 & ~slice34: first XOR slice138 for slice145, then
        // XOR slice2, cleared where slice10 is set, XOR slice89, masked by slice86.
        this.state.slice74 = this.state.slice26 & ~this.state.slice34;
        this.state.slice74 = this.state.slice138 ^ this.state.slice74;
        this.state.slice145 = this.state.slice74 ^ this.state.slice145;
        this.state.slice145 = this.state.slice86 & ~this.state.slice145;
        this.state.slice74 = this.state.slice26 & ~this.state.slice34;
        this.state.slice74 = this.state.slice2 ^ this.state.slice74;
        this.state.slice74 &= ~this.state.slice10;
        this.state.slice74 = this.state.slice89 ^ this.state.slice74;
        this.state.slice74 = this.state.slice86 & this.state.slice74;
        // slice89 = slice2 & ~slice34 feeds slice138 and slice140 = slice89 ^ slice26, before
        // slice89 becomes slice26 & slice89 and then slice34 ^ slice2.
        this.state.slice89 = this.state.slice2 & ~this.state.slice34;
        this.state.slice138 = this.state.slice26 & this.state.slice89;
        this.state.slice138 = this.state.slice34 ^ this.state.slice138;
        this.state.slice138 = this.state.slice138 | this.state.slice10;
        this.state.slice140 = this.state.slice89 ^ this.state.slice26;
        // slice81 = slice86 & (slice127 ^ (slice10 & slice140)), with slice127 still slice26 &
        // slice34; slice127 is reused right after as slice140 & ~slice10.
        this.state.slice81 = this.state.slice10 & this.state.slice140;
        this.state.slice81 = this.state.slice127 ^ this.state.slice81;
        this.state.slice81 = this.state.slice86 & this.state.slice81;
        this.state.slice127 = this.state.slice140 & ~this.state.slice10;
        // slice73, holding slice2 & ~slice10, takes slice140; slice74 then adds it and is cleared
        // where slice105 is set.
        this.state.slice73 = this.state.slice140 ^ this.state.slice73;
        this.state.slice74 = this.state.slice73 ^ this.state.slice74;
        this.state.slice74 &= ~this.state.slice105;
        this.state.slice89 = this.state.slice26 & this.state.slice89;
        this.state.slice138 = this.state.slice89 ^ this.state.slice138;
        this.state.slice138 = this.state.slice86 & this.state.slice138;
        // slice89 = slice34 ^ slice2; slice73 becomes slice86 & ~(slice71 ^ (slice10 & (slice137 ^
        // (slice26 & ~slice89)))), where slice71 is slice2 & slice34 & ~slice26.
        this.state.slice89 = this.state.slice34 ^ this.state.slice2;
        this.state.slice73 = this.state.slice26 & ~this.state.slice89;
        this.state.slice73 = this.state.slice137 ^ this.state.slice73;
        this.state.slice73 = this.state.slice10 & this.state.slice73;
        this.state.slice73 = this.state.slice71 ^ this.state.slice73;
        this.state.slice73 = this.state.slice86 & ~this.state.slice73;
        // slice127 accumulates slice89 and is added into slice81, which is forced to 1 where
        // slice105 is set; slice127 is then reused as slice89 ^ slice10 for the slice145 and
        // slice74 chain that feeds slice39.
        this.state.slice127 = this.state.slice89 ^ this.state.slice127;
        this.state.slice81 = this.state.slice127 ^ this.state.slice81;
        this.state.slice81 = this.state.slice81 | this.state.slice105;
        this.state.slice127 = this.state.slice89 ^ this.state.slice10;
        this.state.slice145 = this.state.slice127 ^ this.state.slice145;
        this.state.slice74 = this.state.slice145 ^ this.state.slice74;
        // slice39 is updated after all its earlier reads; the block that follows combines the new
        // slice39 with slice31, slice61, slice47, slice63 and slice65.
        this.state.slice39 = this.state.slice74 ^ this.state.slice39;
        // slice74 = (slice39 | slice31) & ~slice47; slice145 = slice31 & ~slice39 is added to
        // slice152 (slice47 & slice65), and the sum is kept only where slice63 is set and it is
        // clear.
        this.state.slice74 = this.state.slice39 | this.state.slice31;
        this.state.slice74 &= ~this.state.slice47;
        this.state.slice145 = this.state.slice31 & ~this.state.slice39;
        this.state.slice152 = this.state.slice145 ^ this.state.slice152;
        this.state.slice152 = this.state.slice63 & ~this.state.slice152;
        // slice145 is reused as slice65 ^ (slice39 | slice31), and slice127 and slice145 both take
        // it masked with slice47.
        this.state.slice145 = this.state.slice39 | this.state.slice31;
        this.state.slice145 = this.state.slice65 ^ this.state.slice145;
        this.state.slice127 = this.state.slice145 & this.state.slice47;
        this.state.slice145 = this.state.slice145 & this.state.slice47;
        this.state.slice71 = this.state.slice39 | this.state.slice31;
        this.state.slice71 = this.state.slice151 ^ this.state.slice71;
        this.state.slice137 = this.state.slice47 & ~this.state.slice71;
        this.state.slice136 = this.state.slice39 | this.state.slice136;
        this.state.slice136 = this.state.slice31 ^ this.state.slice136;
        // (slice61 & ~slice39) ^ slice61 reduces to slice61 & slice39: slice61 = 0b1100 and
        // slice39 = 0b1010 give 0b0100 ^ 0b1100 = 0b1000. slice160 and slice94 take it with the
        // lanes of slice31 and slice23 cleared.
        this.state.slice128 = this.state.slice61 & ~this.state.slice39;
        this.state.slice128 = this.state.slice61 ^ this.state.slice128;
        this.state.slice160 = this.state.slice128 & ~this.state.slice31;
        this.state.slice94 = this.state.slice128 & ~this.state.slice23;
        // slice68 = slice97 ^ (slice65 & ~slice39), where slice97 is still slice31 & ~slice55 from
        // the product block; it is added to slice145 and masked by slice63.
        this.state.slice68 = this.state.slice65 & ~this.state.slice39;
        this.state.slice68 = this.state.slice97 ^ this.state.slice68;
        this.state.slice145 = this.state.slice68 ^ this.state.slice145;
        this.state.slice145 = this.state.slice63 & ~this.state.slice145;
        // (slice39 | slice61) ^ slice61 = slice39 & ~slice61; slice76 and slice68 both take it
        // masked with slice31, and neither is read again in this method.
        this.state.slice68 = this.state.slice39 | this.state.slice61;
        this.state.slice68 = this.state.slice61 ^ this.state.slice68;
        this.state.slice76 = this.state.slice68 & this.state.slice31;
        this.state.slice68 = this.state.slice68 & this.state.slice31;
        // slice64 = slice39 | slice141, with slice141 still slice55 & ~slice31; slice80 and
        // slice127 use it before slice141 is updated in place with slice39 and slice65.
        this.state.slice64 = this.state.slice39 | this.state.slice141;
        this.state.slice80 = this.state.slice47 | this.state.slice64;
        this.state.slice80 = this.state.slice71 ^ this.state.slice80;
        this.state.slice152 = this.state.slice80 ^ this.state.slice152;
        this.state.slice127 = this.state.slice64 ^ this.state.slice127;
        this.state.slice127 = this.state.slice63 & ~this.state.slice127;
        this.state.slice141 = this.state.slice39 | this.state.slice141;
        this.state.slice141 = this.state.slice65 ^ this.state.slice141;
        this.state.slice137 = this.state.slice141 ^ this.state.slice137;
        // slice64 = slice63 & (slice141 ^ ((slice142 ^ (slice31 & ~slice39)) & ~slice47)), with
        // slice142 still slice55 & ~slice31.
        this.state.slice64 = this.state.slice31 & ~this.state.slice39;
        this.state.slice64 = this.state.slice142 ^ this.state.slice64;
        this.state.slice64 &= ~this.state.slice47;
        this.state.slice64 = this.state.slice141 ^ this.state.slice64;
        this.state.slice64 = this.state.slice63 & this.state.slice64;
        // slice80 = slice55 ^ (slice77 & ~slice39), with slice77 = slice31 & ~slice55, is added
        // into slice74 and slice145; slice74 is then reset to slice77 & ~slice39 for slice80
        // further down.
        this.state.slice80 = this.state.slice77 & ~this.state.slice39;
        this.state.slice80 = this.state.slice55 ^ this.state.slice80;
        this.state.slice74 = this.state.slice80 ^ this.state.slice74;
        this.state.slice145 = this.state.slice74 ^ this.state.slice145;
        this.state.slice74 = this.state.slice77 & ~this.state.slice39;
        // slice71 = slice23 | (slice31 & ~(slice39 | slice61)); it is not read again in this
        // method.
        this.state.slice71 = this.state.slice39 | this.state.slice61;
        this.state.slice71 = this.state.slice31 & ~this.state.slice71;
        this.state.slice71 = this.state.slice23 | this.state.slice71;
        // slice124 = slice39 | slice65 and slice56 = slice124 ^ (slice47 & ~(slice151 ^ (slice39 |
        // slice97))); slice64 adds slice56.
        this.state.slice124 = this.state.slice39 | this.state.slice65;
        this.state.slice56 = this.state.slice39 | this.state.slice97;
        this.state.slice56 = this.state.slice151 ^ this.state.slice56;
        this.state.slice56 = this.state.slice47 & ~this.state.slice56;
        this.state.slice56 = this.state.slice124 ^ this.state.slice56;
        this.state.slice64 = this.state.slice56 ^ this.state.slice64;
        // (slice39 | slice97) ^ slice97 = slice39 & ~slice97, so slice65 becomes slice63 &
        // ((slice39 & ~slice97) ^ (slice47 & (slice65 ^ slice39))).
        this.state.slice65 = this.state.slice65 ^ this.state.slice39;
        this.state.slice65 = this.state.slice65 & this.state.slice47;
        this.state.slice56 = this.state.slice39 | this.state.slice97;
        this.state.slice56 = this.state.slice97 ^ this.state.slice56;
        this.state.slice65 = this.state.slice56 ^ this.state.slice65;
        this.state.slice65 = this.state.slice63 & this.state.slice65;
        // slice124 = slice141 ^ (slice56 & ~slice47) is added into slice127, which is not read
        // again in this method.
        this.state.slice124 = this.state.slice56 & ~this.state.slice47;
        this.state.slice124 = this.state.slice141 ^ this.state.slice124;
        this.state.slice127 = this.state.slice124 ^ this.state.slice127;
        // slice77 = slice151 ^ (slice77 & ~slice39), with slice151 still slice55 & slice31;
        // slice151 is reused after this read.
        this.state.slice77 &= ~this.state.slice39;
        this.state.slice77 = this.state.slice151 ^ this.state.slice77;
        this.state.slice151 = this.state.slice47 & ~this.state.slice77;
        this.state.slice151 = this.state.slice136 ^ this.state.slice151;
        // slice136 = slice80 ^ (slice47 & ~(slice39 | slice55)) is added to slice65, and slice136
        // is then left holding slice39 | slice61.
        this.state.slice136 = this.state.slice39 | this.state.slice55;
        this.state.slice136 = this.state.slice47 & ~this.state.slice136;
        this.state.slice136 = this.state.slice80 ^ this.state.slice136;
        this.state.slice65 = this.state.slice136 ^ this.state.slice65;
        this.state.slice136 = this.state.slice39 | this.state.slice61;
        // slice80 = slice151 ^ (slice63 & ~(slice74 ^ (slice47 & ~slice39))), where slice74 is
        // slice77 & ~slice39 and slice151 is slice136 ^ (slice47 & ~slice77).
        this.state.slice80 = this.state.slice47 & ~this.state.slice39;
        this.state.slice80 = this.state.slice74 ^ this.state.slice80;
        this.state.slice80 = this.state.slice63 & ~this.state.slice80;
        this.state.slice80 = this.state.slice151 ^ this.state.slice80;
        // slice151 = slice61 ^ slice39; slice160, holding slice61 & slice39 & ~slice31, adds it
        // and is forced to 1 where slice23 is set.
        this.state.slice151 = this.state.slice61 ^ this.state.slice39;
        this.state.slice160 = this.state.slice151 ^ this.state.slice160;
        this.state.slice160 = this.state.slice23 | this.state.slice160;
        // slice97 becomes slice137 ^ (slice63 & ~(slice56 ^ (slice47 & (slice97 ^ slice39)))),
        // with slice56 = slice39 & ~slice97 computed from the same slice97.
        this.state.slice97 = this.state.slice97 ^ this.state.slice39;
        this.state.slice97 = this.state.slice97 & this.state.slice47;
        this.state.slice97 = this.state.slice56 ^ this.state.slice97;
        this.state.slice97 = this.state.slice63 & ~this.state.slice97;
        this.state.slice97 = this.state.slice137 ^ this.state.slice97;
        // slice137 is rebuilt from slice142 (slice55 & ~slice31) and slice39, masked by slice47
        // and slice63, then XORed with another slice47-masked term; slice142 is updated in place
        // several times in between, so each read sees a different value.
        this.state.slice137 = this.state.slice142 ^ this.state.slice39;
        this.state.slice137 = this.state.slice47 & ~this.state.slice137;
        this.state.slice137 = this.state.slice77 ^ this.state.slice137;
        this.state.slice137 = this.state.slice63 & this.state.slice137;
        this.state.slice142 = this.state.slice142 & ~this.state.slice39;
        this.state.slice142 = this.state.slice31 ^ this.state.slice142;
        this.state.slice142 = this.state.slice47 & ~this.state.slice142;
        this.state.slice137 = this.state.slice142 ^ this.state.slice137;
        // slice142 = slice23 | (slice151 ^ (slice31 | (slice61 & ~slice39))), with slice151 =
        // slice61 ^ slice39.
        this.state.slice142 = this.state.slice61 & ~this.state.slice39;
        this.state.slice142 = this.state.slice31 | this.state.slice142;
        this.state.slice142 = this.state.slice151 ^ this.state.slice142;
        this.state.slice142 = this.state.slice23 | this.state.slice142;
        // slice88, still slice26 & ~(slice34 & ~slice2), absorbs slice89 (slice34 ^ slice2) and
        // passes it on to slice67 and slice113.
        this.state.slice88 = this.state.slice89 ^ this.state.slice88;
        this.state.slice67 = this.state.slice88 ^ this.state.slice67;
        this.state.slice113 = this.state.slice67 ^ this.state.slice113;
        // slice67 is reused as slice140 ^ (slice10 & slice89), then added to slice138 and slice81
        // before slice81 reaches slice43.
        this.state.slice67 = this.state.slice10 & this.state.slice89;
        this.state.slice67 = this.state.slice140 ^ this.state.slice67;
        this.state.slice138 = this.state.slice67 ^ this.state.slice138;
        this.state.slice81 = this.state.slice138 ^ this.state.slice81;
        this.state.slice43 = this.state.slice81 ^ this.state.slice43;
        // slice81 and slice138 both take slice135 & ~slice43, with slice135 still slice5 |
        // slice51; slice138 then adds slice159 (slice5 & ~slice51) and masks slice121 into
        // slice67.
        this.state.slice81 = this.state.slice135 & ~this.state.slice43;
        this.state.slice138 = this.state.slice135 & ~this.state.slice43;
        this.state.slice138 = this.state.slice159 ^ this.state.slice138;
        this.state.slice67 = this.state.slice121 & this.state.slice138;
        // slice140 = slice121 & slice112 & ~slice43 and slice88 = slice35 & ~(slice164 ^ (slice129
        // & ~slice43)); slice112, slice129 and slice164 are the slice5 and slice51 products.
        this.state.slice140 = this.state.slice112 & ~this.state.slice43;
        this.state.slice140 = this.state.slice121 & this.state.slice140;
        this.state.slice88 = this.state.slice129 & ~this.state.slice43;
        this.state.slice88 = this.state.slice164 ^ this.state.slice88;
        this.state.slice88 = this.state.slice35 & ~this.state.slice88;
        // slice77 = slice121 & (slice51 ^ (slice43 | slice5)) and slice56 = slice51 ^ (slice5 &
        // ~slice43).
        this.state.slice77 = this.state.slice43 | this.state.slice5;
        this.state.slice77 = this.state.slice51 ^ this.state.slice77;
        this.state.slice77 = this.state.slice121 & this.state.slice77;
        this.state.slice56 = this.state.slice5 & ~this.state.slice43;
        this.state.slice56 = this.state.slice51 ^ this.state.slice56;
        // slice5 & ~slice43 is recomputed for each register that starts from it, so each copy can
        // be modified separately; slice74 ends as slice35 & ~ the combined value.
        this.state.slice74 = this.state.slice5 & ~this.state.slice43;
        this.state.slice74 = this.state.slice135 ^ this.state.slice74;
        this.state.slice74 = this.state.slice121 & this.state.slice74;
        this.state.slice124 = this.state.slice5 & ~this.state.slice43;
        this.state.slice124 = this.state.slice159 ^ this.state.slice124;
        this.state.slice74 = this.state.slice124 ^ this.state.slice74;
        this.state.slice74 = this.state.slice35 & ~this.state.slice74;
        // slice124 = slice43 | slice112 is read by slice141 here and unchanged again in the
        // slice135 chain below, so it must not be reused in between.
        this.state.slice124 = this.state.slice43 | this.state.slice112;
        this.state.slice141 = this.state.slice121 & ~this.state.slice124;
        // slice104 is scratch four times: slice129 ^ slice43 into slice140, a slice56 term into
        // slice139, a slice118 term into slice88, and the slice164 term that reaches slice46.
        this.state.slice104 = this.state.slice129 ^ this.state.slice43;
        this.state.slice140 = this.state.slice104 ^ this.state.slice140;
        this.state.slice104 = this.state.slice135 & ~this.state.slice43;
        this.state.slice104 = this.state.slice5 ^ this.state.slice104;
        this.state.slice104 = this.state.slice104 | this.state.slice121;
        this.state.slice104 = this.state.slice56 ^ this.state.slice104;
        // slice139 = slice104 ^ (slice35 & ~(slice81 ^ (slice121 & (slice118 ^ slice43)))) is kept
        // until slice77 adds it before slice6.
        this.state.slice139 = this.state.slice118 ^ this.state.slice43;
        this.state.slice139 = this.state.slice121 & this.state.slice139;
        this.state.slice139 = this.state.slice81 ^ this.state.slice139;
        this.state.slice139 = this.state.slice35 & ~this.state.slice139;
        this.state.slice139 = this.state.slice104 ^ this.state.slice139;
        this.state.slice104 = this.state.slice43 | this.state.slice118;
        this.state.slice104 = this.state.slice121 & this.state.slice104;
        this.state.slice104 = this.state.slice138 ^ this.state.slice104;
        this.state.slice88 = this.state.slice104 ^ this.state.slice88;
        this.state.slice104 = this.state.slice5 & ~this.state.slice43;
        this.state.slice104 = this.state.slice118 ^ this.state.slice104;
        this.state.slice104 = this.state.slice121 & ~this.state.slice104;
        // slice129 = slice135 ^ (slice129 & ~slice43) is read by slice159 below; slice135 is then
        // rebuilt through slice27.
        this.state.slice129 &= ~this.state.slice43;
        this.state.slice129 = this.state.slice135 ^ this.state.slice129;
        // slice135 is built from slice43, slice5, slice112, slice121, slice124, slice35 and
        // slice140, kept where slice27 is set and it is clear, then XORed with slice74 and
        // slice86; it is not read after that in this method.
        this.state.slice135 = this.state.slice43 | this.state.slice5;
        this.state.slice135 = this.state.slice112 ^ this.state.slice135;
        this.state.slice135 = this.state.slice135 | this.state.slice121;
        this.state.slice135 = this.state.slice124 ^ this.state.slice135;
        this.state.slice135 = this.state.slice35 & this.state.slice135;
        this.state.slice135 = this.state.slice140 ^ this.state.slice135;
        this.state.slice135 = this.state.slice27 & ~this.state.slice135;
        // slice159 = slice112 ^ (slice43 | slice159) is added to slice67; slice159 then becomes
        // slice164 ^ slice43 and seeds slice140 and slice56.
        this.state.slice159 = this.state.slice43 | this.state.slice159;
        this.state.slice159 = this.state.slice112 ^ this.state.slice159;
        this.state.slice67 = this.state.slice159 ^ this.state.slice67;
        this.state.slice159 = this.state.slice164 ^ this.state.slice43;
        this.state.slice140 = this.state.slice121 & this.state.slice159;
        this.state.slice140 = this.state.slice56 ^ this.state.slice140;
        this.state.slice56 = this.state.slice159 ^ this.state.slice121;
        this.state.slice74 = this.state.slice56 ^ this.state.slice74;
        this.state.slice135 = this.state.slice74 ^ this.state.slice135;
        this.state.slice135 ^= this.state.slice86;
        // slice159 is narrowed to slice121 & ~(slice164 ^ slice43), mixed with slice129, slice35
        // and slice164, kept where slice27 is set and it is clear, then added to the slice104
        // chain and to slice46.
        this.state.slice159 = this.state.slice121 & ~this.state.slice159;
        this.state.slice159 = this.state.slice129 ^ this.state.slice159;
        this.state.slice159 = this.state.slice35 & this.state.slice159;
        this.state.slice159 = this.state.slice164 ^ this.state.slice159;
        this.state.slice159 = this.state.slice27 & ~this.state.slice159;
        // (slice5 & ~slice43) ^ slice5 reduces to slice5 & slice43: slice5 = 0b1100 and slice43 =
        // 0b1010 give 0b0100 ^ 0b1100 = 0b1000.
        this.state.slice164 = this.state.slice5 & ~this.state.slice43;
        this.state.slice164 = this.state.slice5 ^ this.state.slice164;
        this.state.slice104 = this.state.slice164 ^ this.state.slice104;
        this.state.slice104 = this.state.slice35 & ~this.state.slice104;
        this.state.slice104 = this.state.slice67 ^ this.state.slice104;
        this.state.slice159 = this.state.slice104 ^ this.state.slice159;
        this.state.slice46 = this.state.slice159 ^ this.state.slice46;
        // slice159 = slice112 ^ (slice43 | slice51) is added to slice77, which after masking by
        // slice35 and slice27 and adding slice139 goes into slice6.
        this.state.slice159 = this.state.slice43 | this.state.slice51;
        this.state.slice159 = this.state.slice112 ^ this.state.slice159;
        this.state.slice77 = this.state.slice159 ^ this.state.slice77;
        this.state.slice77 = this.state.slice35 & ~this.state.slice77;
        this.state.slice77 = this.state.slice140 ^ this.state.slice77;
        this.state.slice77 = this.state.slice77 & this.state.slice27;
        this.state.slice77 = this.state.slice139 ^ this.state.slice77;
        this.state.slice6 = this.state.slice77 ^ this.state.slice6;
        // slice141 = (slice43 | slice5) ^ (slice121 & ~slice124); slice118 = slice88 ^ (slice27 &
        // (slice141 ^ (slice35 & slice118 & ~slice43))) goes into slice20.
        this.state.slice77 = this.state.slice43 | this.state.slice5;
        this.state.slice141 = this.state.slice77 ^ this.state.slice141;
        this.state.slice118 &= ~this.state.slice43;
        this.state.slice118 = this.state.slice35 & this.state.slice118;
        this.state.slice118 = this.state.slice141 ^ this.state.slice118;
        this.state.slice118 = this.state.slice27 & this.state.slice118;
        this.state.slice118 = this.state.slice88 ^ this.state.slice118;
        this.state.slice20 = this.state.slice118 ^ this.state.slice20;
        // slice89 = slice157 ^ (slice26 & slice89), where slice89 was slice34 ^ slice2 and
        // slice157 is slice2 & ~slice34; slice157 is read here before its reuse at the end.
        this.state.slice89 = this.state.slice26 & this.state.slice89;
        this.state.slice89 = this.state.slice157 ^ this.state.slice89;
        this.state.slice103 = this.state.slice89 ^ this.state.slice103;
        // slice103 is forced to 1 where slice105 is set, XORed with slice113 and added to slice45;
        // the new slice45 is combined with slice29 and slice53 in the last statements.
        this.state.slice103 = this.state.slice105 | this.state.slice103;
        this.state.slice103 = this.state.slice113 ^ this.state.slice103;
        this.state.slice45 = this.state.slice103 ^ this.state.slice45;
        // (slice53 | slice45 | slice29) ^ slice29 equals (slice53 | slice45) & ~slice29, and
        // (slice53 | slice45) ^ slice45 equals slice53 & ~slice45: slice53 = 0b1100, slice45 =
        // 0b1010, slice29 = 0b0011 give slice113 = 0b1100 and slice89 = 0b0100.
        this.state.slice103 = this.state.slice45 | this.state.slice29;
        this.state.slice113 = this.state.slice53 | this.state.slice103;
        this.state.slice113 = this.state.slice29 ^ this.state.slice113;
        this.state.slice89 = this.state.slice53 | this.state.slice45;
        this.state.slice89 = this.state.slice45 ^ this.state.slice89;
        // slice157 = slice45 & ~slice53 is the last write; with the values above it is 0b0010.
        // Together with slice89 it splits the lanes where exactly one of slice45 and slice53 is
        // set.
        this.state.slice157 = this.state.slice45 & ~this.state.slice53;
    }
}
