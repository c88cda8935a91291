/*
 * Evaluates one fixed, branch-free network of bitwise AND, OR, XOR, NOT and AND-NOT gates over
 * integer register fields held in a CipherState, as the transform step of a BlockTransform. The
 * state is handed in at construction and kept by reference, so every call reads and rewrites the
 * same fields that any other holder of that CipherState sees. Each statement reads fields and
 * writes exactly one field; many fields act as scratch and are overwritten several times within a
 * call, so the relative order of statements carries the meaning. The same sequence of operations
 * runs on every call whatever the register values, with no loops, branches or array access.
 */
package unnamed;

/**
 * Holds no data of its own beyond the reference to the shared register set; all inputs and outputs
 * of the gate network live in that CipherState, so two instances built over the same state act on
 * identical fields.
 */
final class BitsliceSBox implements BlockTransform {

  /**
   * Target of every read and write in transform; it is never reassigned after construction in this
   * class, and a null reference would make the first statement of transform throw
   * NullPointerException.
   */
  private CipherState state;

  /**
   * Reachable only through the package-visible constructor below, which forwards its state
   * argument here unchanged.
   */
  private BitsliceSBox(CipherState state) {
    this.state = state;
  }

  /**
   * Package-visible way to build the gate stage; the byte argument is never read, so any value,
   * zero included, yields the same behaviour. Only the reference to state is assigned, so the
   * instance works directly on the caller's CipherState rather than on a copy.
   */
  BitsliceSBox(CipherState state, byte unused) {
    this(state);
  }

  /**
   * Runs a fixed network of bitsliced AND/OR/XOR/NOT gates over the registers
   * of the shared cipher state. The byte arrays are not read or written here.
   */
  @Override
  public final void transform(byte[] input, byte[] output) {
    // The form a & ~b keeps the bits set in the first operand and clear in the second; regD = 1100
    // and regT = 1010 give 0100. Every operator here works per bit position, so each bit lane of
    // the registers is computed independently of the others.
    state.regBo = state.regD & ~state.regT;
    // The value just placed in regBo is consumed here, before the next statement reuses regBo as
    // scratch; moving this XOR later would fold a different value into regBT.
    state.regBT = state.regBo ^ state.regBT;
    // regBo is rebuilt from scratch as regAZ XOR (regAb OR regT), unrelated to the value it
    // carried one statement earlier.
    state.regBo = state.regAb | state.regT;
    state.regBo = state.regAZ ^ state.regBo;
    state.regAK = state.regT ^ state.regD;
    state.regBL = state.regAK ^ state.regAb;
    state.regAz = state.regAK & ~state.regAb;
    state.regBJ = state.regT & state.regD;
    state.regBK = state.regBJ & ~state.regAb;
    // These two steps leave regBK equal to regBJ & regAb, since XORing regBJ with regBJ & ~regAb
    // clears exactly the lanes where regAb is 0. With regBJ = 1110 and regAb = 1011 the AND-NOT
    // gives 0100 and the XOR gives 1010.
    state.regBK = state.regBJ ^ state.regBK;
    state.regCd = state.regAb | state.regBJ;
    state.regCd = state.regAZ ^ state.regCd;
    // regBi takes the same OR that regCd held before regCd was XORed with regAZ, so the un-XORed
    // form survives here until regL is available to combine with it.
    state.regBi = state.regAb | state.regBJ;
    state.regBa = state.regD & ~state.regBJ;
    state.regAp = state.regAb | state.regBa;
    state.regAp = state.regAZ ^ state.regAp;
    state.regCi = state.regBJ & ~state.regAb;
    state.regCi = state.regT ^ state.regCi;
    state.regBz = state.regBJ & ~state.regAb;
    state.regBz = state.regD ^ state.regBz;
    // regAE, regAu and regBn are read in this stretch with the values they hold on entry to
    // transform, since nothing earlier in the method writes them; their old contents therefore
    // shape the results.
    state.regAE = state.regAE & ~state.regI;
    state.regAE = state.regAV ^ state.regAE;
    state.regAu = state.regI | state.regAu;
    state.regAu = state.regAW ^ state.regAu;
    state.regAu = state.regY & ~state.regAu;
    state.regAu = state.regAE ^ state.regAu;
    // The pattern X = t ^ X folds a freshly computed term into a register while keeping its
    // earlier content; regLowerH must receive the term here, before regAu is overwritten by the
    // next statement.
    state.regLowerH = state.regAu ^ state.regLowerH;
    state.regAu = state.regA & state.regI;
    state.regAu = state.regLowerC ^ state.regAu;
    state.regBD = state.regAu ^ state.regBD;
    // Each step of this XOR chain feeds the register just updated into the next, so the final
    // regLowerZ depends on the new regBD, regAv and regAH together; swapping two steps would
    // change which version of a register is read.
    state.regAv = state.regBD ^ state.regAv;
    state.regAH = state.regAv ^ state.regAH;
    state.regLowerZ = state.regAH ^ state.regLowerZ;
    state.regAH = state.regLowerR & ~state.regLowerZ;
    state.regAv = state.regLowerZ | state.regLowerR;
    state.regBD = state.regLowerZ | state.regLowerR;
    // regBD now equals regLowerZ & ~regLowerR: the OR followed by XOR with regLowerR removes the
    // lanes where regLowerR is set. With regLowerZ = 0110 and regLowerR = 0011 the OR is 0111 and
    // the XOR gives 0100.
    state.regBD = state.regLowerR ^ state.regBD;
    state.regBD = state.regH & ~state.regBD;
    state.regBD = state.regBD & ~state.regLowerJ;
    state.regBc = state.regLowerZ | state.regBc;
    state.regBn = state.regBn & ~state.regI;
    state.regBn = state.regBZ ^ state.regBn;
    state.regBC = state.regBn ^ state.regBC;
    state.regAf = state.regBC ^ state.regAf;
    // regBC is overwritten only after its old value has been XORed into regAf, so the AND with
    // regP here uses the updated regAf rather than the old regBC.
    state.regBC  = state.regAf & state.regP;
    state.regBR  = state.regBC ^ state.regBR;
    state.regBR  = state.regBR | state.regLowerD;
    state.regBR  = state.regAf ^ state.regBR;

    state.regBn  = state.regH & state.regBC;
    // XORing regBC with regH & regBC leaves regBC & ~regH; with regBC = 1010 and regH = 0110 the
    // AND is 0010 and the XOR gives 1000.
    state.regBn  = state.regBC ^ state.regBn;
    state.regAY  = state.regBn ^ state.regAY;
    state.regAY  = state.regLowerZ | state.regAY;
    state.regBn  = state.regP & ~state.regBC;
    // regBZ and the following regAu receive the same value regH & ~regBn; they then diverge, regAu
    // being masked by regLowerD and regBZ later being XORed with regAo.
    state.regBZ  = state.regH & ~state.regBn;
    state.regAu  = state.regH & ~state.regBn;
    state.regAu  = state.regLowerD & ~state.regAu;
    state.regAE  = state.regBn ^ state.regH;

    state.regAW  = state.regP & ~state.regAf;
    state.regAW  = state.regH & state.regAW;
    state.regAV  = state.regLowerD & ~state.regAW;
    state.regBp  = state.regAf ^ state.regBp;
    state.regAw  = state.regBp | state.regLowerD;
    state.regAw  = state.regLowerZ | state.regAw;
    // After the two ORs regAw holds regBp | regLowerD | regLowerZ, so XORing with regBp leaves
    // (regLowerD | regLowerZ) & ~regBp. With regBp = 1100 and regLowerD | regLowerZ = 1010 the OR
    // is 1110 and the XOR gives 0010.
    state.regAw  = state.regBp ^ state.regAw;
    state.regAw  = state.regX | state.regAw;
    state.regBp  = state.regH & state.regAf;
    state.regAe  = state.regBp & ~state.regLowerD;

    state.regBu  = state.regAf & ~state.regP;
    state.regBY  = state.regBu ^ state.regBY;
    // regBY was just updated with regAf & ~regP, so this AND uses that new regBY; the OR with
    // regLowerZ that follows widens the result before it is combined with regBZ further down.
    state.regBu  = state.regLowerD & state.regBY;

    state.regBu  = state.regLowerZ | state.regBu;

    state.regBI  = state.regAf | state.regP;
    state.regAo  = state.regBI ^ state.regAo;
    state.regAu  = state.regAo ^ state.regAu;
    state.regAY  = state.regAu ^ state.regAY;
    state.regAV  = state.regBI ^ state.regAV;
    state.regAV  = state.regAV & ~state.regLowerZ;
    state.regAu  = state.regLowerD & ~state.regAf;
    // regAo is reset to regAf ^ regP after its earlier content was consumed into regAu and regAY;
    // from here on regAo denotes this XOR and feeds regAD, regBN, regBZ, regBu and regBO.
    state.regAo  = state.regAf ^ state.regP;
    state.regAD  = state.regH & state.regAo;
    state.regAD  = state.regBn ^ state.regAD;
    state.regAD  = state.regLowerD & ~state.regAD;
    state.regAD  = state.regBp ^ state.regAD;
    state.regAD  = state.regAD & ~state.regLowerZ;
    state.regAD  = state.regAe ^ state.regAD;
    state.regAD  = state.regX | state.regAD;
    // The regAD chain interleaves AND-NOT masks by regLowerD and regLowerZ with XORs, then ORs in
    // regX before folding regAY; the result is folded into regBb by the next statement, so regAD
    // must be complete at this point.
    state.regAD  = state.regAY ^ state.regAD;
    state.regBb  = state.regAD ^ state.regBb;
    state.regBN  = state.regAo ^ state.regBN;
    // Unlike most steps, this XOR updates regBN with regLowerD directly rather than with a masked
    // term, so every lane of regLowerD toggles the matching lane of regBN.
    state.regBN  = state.regBN ^ state.regLowerD;
    state.regBZ  = state.regAo ^ state.regBZ;
    state.regBZ  = state.regBZ & ~state.regLowerD;
    state.regBZ  = state.regAE ^ state.regBZ;
    state.regBc  = state.regBZ ^ state.regBc;
    // regBZ is reused three times in a row as scratch; each rebuild starts from a fresh AND, so
    // only the last value, which reaches regBu, carries on past this group.
    state.regBZ  = state.regLowerD & state.regAo;
    state.regBZ  = state.regAE ^ state.regBZ;
    state.regAV  = state.regBZ ^ state.regAV;
    state.regBZ  = state.regH & state.regAo;
    state.regBZ  = state.regBC ^ state.regBZ;
    state.regBZ  = state.regBZ | state.regLowerD;
    state.regBZ  = state.regBY ^ state.regBZ;
    state.regBu  = state.regBZ ^ state.regBu;
    state.regBu  = state.regBu & ~state.regX;
    state.regBu  = state.regBc ^ state.regBu;
    // regLowerA absorbs the regBu result; regBu is rebuilt immediately afterwards, so this fold
    // must not move below the next statement.
    state.regLowerA  = state.regBu ^ state.regLowerA;
    state.regBu  = state.regH & ~state.regAo;
    state.regBu  = state.regBI ^ state.regBu;
    state.regBu  = state.regBu | state.regLowerD;
    state.regBu  = state.regAW ^ state.regBu;
    state.regBu  = state.regBu & ~state.regLowerZ;
    state.regBu  = state.regBN ^ state.regBu;
    state.regAw  = state.regBu ^ state.regAw;
    // regLowerO receives the regAw term built from regBu; regBO is then updated with regAo to
    // start the separate chain that ends in regK.
    state.regLowerO  = state.regAw ^ state.regLowerO;
    state.regBO  = state.regAo ^ state.regBO;
    state.regAu  = state.regBO ^ state.regAu;
    state.regAu  = state.regLowerZ | state.regAu;
    state.regAu  = state.regBR ^ state.regAu;
    state.regAu  = state.regAu | state.regX;
    state.regAu  = state.regAV ^ state.regAu;
    // regK takes the result of the regAu chain; regAu is then reset to regLowerG | regK, which
    // therefore uses the new regK and is folded into a later regAu update.
    state.regK  = state.regAu ^ state.regK;
    state.regAu  = state.regLowerG | state.regK;
    state.regAh  = state.regBA | state.regAh;
    state.regAh  = state.regLowerS ^ state.regAh;
    state.regW  = state.regAh ^ state.regW;
    // With regW freshly updated, regAs, regBU, regBB and regAP are each masked by regW before a
    // partner register is XORed in, so all four depend on this new regW; regBU is read here with
    // its value on entry to transform.
    state.regAs  = state.regAs & state.regW;
    state.regAs  = state.regBt ^ state.regAs;
    state.regBU  = state.regW & ~state.regBU;
    state.regBU  = state.regBs ^ state.regBU;
    state.regBU  = state.regBU & ~state.regAI;
    state.regBB  = state.regW & ~state.regBB;
    state.regBB  = state.regBX ^ state.regBB;
    state.regAP  = state.regW & ~state.regAP;
    state.regAP  = state.regBk ^ state.regAP;
    state.regAP  = state.regAI | state.regAP;
    state.regAP  = state.regAs ^ state.regAP;
    // regL is updated here and is read by most of the statements that follow, often as an OR or
    // AND-NOT mask, so any reordering across this point would mix the old and new regL.
    state.regL  = state.regAP ^ state.regL;
    state.regAP  = state.regL | state.regAZ;
    state.regAP  = state.regCb ^ state.regAP;
    state.regAP  = state.regLowerH & ~state.regAP;
    state.regBL  = state.regBL ^ state.regL;
    // regCb is recomputed from regL and regBQ; its previous content was already folded into regAP,
    // so overwriting it here loses nothing still needed.
    state.regCb  = state.regL & ~state.regBQ;
    state.regCb  = state.regBK ^ state.regCb;
    state.regAs  = state.regCb & state.regLowerH;
    state.regAs  = state.regCb ^ state.regAs;
    state.regAs  = state.regAj & ~state.regAs;
    state.regBi  = state.regL | state.regBi;
    state.regBi  = state.regAz ^ state.regBi;
    state.regBi  = state.regLowerH & state.regBi;
    state.regCd  = state.regCd & ~state.regL;
    state.regCd  = state.regAL ^ state.regCd;
    state.regCd  = state.regLowerH & ~state.regCd;
    // regBo = regL & ~regBo reads the regBo built at the top of the method, then XORs in regBQ
    // before regBQ itself is changed further down.
    state.regBo  = state.regL & ~state.regBo;
    state.regBo  = state.regBQ ^ state.regBo;
    state.regCd  = state.regBo ^ state.regCd;
    state.regCc  = state.regCc & ~state.regL;
    state.regCc  = state.regAb ^ state.regCc;
    state.regAP  = state.regCc ^ state.regAP;
    state.regAP  = state.regAj & state.regAP;
    state.regBK  = state.regBK & ~state.regL;
    state.regBK  = state.regBJ ^ state.regBK;
    state.regBK  = state.regLowerH & ~state.regBK;
    state.regBK  = state.regBL ^ state.regBK;
    state.regAP  = state.regBK ^ state.regAP;
    state.regLowerC  = state.regAP ^ state.regLowerC;
    // regAP, regBK and regCc all receive regBF | regLowerC here; each then follows its own path,
    // regCc later masked against regBT and regAP combined with regLowerY and regCd.
    state.regAP  = state.regBF | state.regLowerC;
    state.regBK  = state.regBF | state.regLowerC;
    state.regBL  = state.regBF & ~state.regLowerC;
    state.regCc  = state.regBF | state.regLowerC;
    state.regBo  = state.regLowerC | state.regBF;
    // XORing regBF with regLowerC | regBF leaves regLowerC & ~regBF; with regLowerC = 0110 and
    // regBF = 0011 the OR is 0111 and the XOR gives 0100.
    state.regBo  = state.regBF ^ state.regBo;
    state.regAZ  = state.regL | state.regAZ;
    state.regAZ  = state.regBT ^ state.regAZ;
    state.regAp  = state.regL | state.regAp;
    state.regAp  = state.regBQ ^ state.regAp;
    state.regBi  = state.regAp ^ state.regBi;
    state.regAp  = state.regLowerV & ~state.regL;
    // regBQ is masked by ~regL and merged with regCi before regCi is reassigned by the next
    // statement, so regBQ captures the old regCi.
    state.regBQ  = state.regBQ & ~state.regL;
    state.regBQ  = state.regCi ^ state.regBQ;
    state.regCi  = state.regL | state.regLowerF;
    state.regBT  = state.regLowerV & state.regCi;
    state.regAL  = state.regLowerV & state.regCi;
    // regCi held regL | regLowerF; removing regLowerF leaves regL & ~regLowerF, which then merges
    // with regBT, itself regLowerV & (regL | regLowerF).
    state.regCi  = state.regCi & ~state.regLowerF;
    state.regBT  = state.regCi ^ state.regBT;
    state.regBT  = state.regD & ~state.regBT;
    state.regCi  = state.regLowerV & ~state.regL;
    state.regCb  = state.regLowerV & state.regL;
    state.regBk  = state.regLowerF & ~state.regL;
    state.regAL  = state.regBk ^ state.regAL;
    state.regAX  = state.regAL ^ state.regAX;
    state.regAX  = state.regAG & state.regAX;
    state.regBk  = state.regLowerV & state.regBk;
    state.regBk  = state.regLowerF ^ state.regBk;
    // regAL is reset to regL & regLowerF after its earlier value went into regAX; later statements
    // build regCb, regBX, regBq, regBs, regAp and regBT from this new regAL.
    state.regAL  = state.regL & state.regLowerF;
    state.regCb  = state.regAL ^ state.regCb;
    state.regCb  = state.regD & ~state.regCb;
    state.regCb  = state.regBk ^ state.regCb;
    state.regBX  = state.regLowerV & state.regAL;
    state.regBX  = state.regD & ~state.regBX;
    state.regBX  = state.regBq ^ state.regBX;
    state.regAX  = state.regBX ^ state.regAX;
    state.regBX  = state.regAX | state.regBr;
    // regBX must take regAX | regBr before regAX is narrowed to regBr & regAX; in the other order
    // regBX would collapse to regBr, because (regBr & regAX) | regBr equals regBr.
    state.regAX  = state.regBr & state.regAX;
    state.regBq  = state.regLowerV & ~state.regAL;
    state.regBq  = state.regD & ~state.regBq;
    state.regBs  = state.regLowerV & ~state.regAL;
    state.regBs  = state.regL ^ state.regBs;
    state.regAS  = state.regBs ^ state.regAS;
    state.regAS  = state.regAG & ~state.regAS;
    state.regCi  = state.regAL ^ state.regCi;
    state.regBs  = state.regD & state.regCi;
    state.regBs  = state.regBk ^ state.regBs;
    // regBs is built in three steps, the last masking by regAG with AND-NOT, and is consumed only
    // once regBq is ready in the later XOR that feeds regAX.
    state.regBs  = state.regAG & ~state.regBs;
    state.regCi  = state.regD & state.regCi;
    state.regAL  = state.regLowerF & ~state.regAL;
    state.regAp  = state.regAL ^ state.regAp;
    state.regCi  = state.regAp ^ state.regCi;
    state.regCi  = state.regAG & ~state.regCi;
    state.regCi  = state.regCb ^ state.regCi;
    state.regAL  = state.regLowerV & ~state.regAL;
    state.regAL  = state.regL ^ state.regAL;
    state.regBT  = state.regAL ^ state.regBT;
    state.regAS  = state.regBT ^ state.regAS;
    // As with regAX above, regAS is read by the OR with regBr before the AND with regBr narrows
    // it; regBT picks up regCi and regW and then masks regCc.
    state.regBT  = state.regAS | state.regBr;
    state.regBT  = state.regCi ^ state.regBT;
    state.regBT  = state.regBT ^ state.regW;
    state.regCc  = state.regBT & ~state.regCc;
    state.regAS  = state.regBr & state.regAS;
    state.regAS  = state.regCi ^ state.regAS;
    // regI is updated with the regAS result; the next statement already uses the new regI as a
    // mask for regBo.
    state.regI  = state.regAS ^ state.regI;
    state.regAS  = state.regBo & ~state.regI;
    state.regBq  = state.regAL ^ state.regBq;
    state.regBs  = state.regBq ^ state.regBs;
    state.regAX  = state.regBs ^ state.regAX;
    state.regAa  = state.regAX ^ state.regAa;
    state.regBX  = state.regBs ^ state.regBX;
    state.regAk  = state.regBX ^ state.regAk;
    state.regBX  = state.regAk & ~state.regLowerA;
    // XORing regLowerA with regAk & ~regLowerA sets exactly the extra lanes of regAk, giving
    // regLowerA | regAk; with regLowerA = 1100 and regAk = 1010 the AND-NOT is 0010 and the XOR
    // gives 1110.
    state.regBX  = state.regLowerA ^ state.regBX;
    state.regBs  = state.regAk & state.regLowerA;
    state.regAK  = state.regL | state.regAK;
    state.regAK  = state.regBz ^ state.regAK;
    state.regAK  = state.regLowerH & ~state.regAK;
    state.regAK  = state.regBQ ^ state.regAK;
    state.regAs  = state.regAK ^ state.regAs;
    // regLowerW receives the combined regAK and regAs result; regAK and regAs were both rebuilt
    // from regL, so they must follow the update of regL above.
    state.regLowerW  = state.regAs ^ state.regLowerW;
    state.regAU  = state.regL | state.regAU;
    state.regAU  = state.regAz ^ state.regAU;
    state.regAU  = state.regLowerH & ~state.regAU;
    state.regAU  = state.regBa ^ state.regAU;
    state.regAU  = state.regAj & ~state.regAU;
    state.regAU  = state.regBi ^ state.regAU;
    // regLowerE is updated and then crossed with regLowerU in every basic way over the following
    // lines: regBi and regAs both end as regLowerU & ~regLowerE, regBa and regAX as regLowerE &
    // ~regLowerU. With regLowerE = 1100 and regLowerU = 1010 these give 0010 and 0100, the AND
    // 1000, the XOR 0110 and the OR 1110.
    state.regLowerE  = state.regAU ^ state.regLowerE;
    state.regAU  = state.regLowerE & state.regLowerU;
    state.regBi  = state.regLowerU & ~state.regAU;
    state.regBa  = state.regLowerE & ~state.regLowerU;
    state.regAz  = state.regBa & ~state.regK;
    state.regAs  = state.regLowerU & ~state.regLowerE;
    state.regAK  = state.regK & state.regAs;
    state.regBQ  = state.regLowerE ^ state.regLowerU;
    state.regBz  = state.regLowerU | state.regLowerE;
    state.regAX  = state.regBz & ~state.regLowerU;
    // regBJ restarts from regL | regBJ, using the regBJ formed near the top of the method, and is
    // masked by regLowerH and regAj before reaching regLowerQ.
    state.regBJ  = state.regL | state.regBJ;
    state.regBJ  = state.regBj ^ state.regBJ;
    state.regBJ  = state.regBJ & state.regLowerH;
    state.regBJ  = state.regAZ ^ state.regBJ;
    state.regBJ  = state.regBJ & state.regAj;
    state.regBJ  = state.regCd ^ state.regBJ;
    state.regLowerQ  = state.regBJ ^ state.regLowerQ;
    state.regBd  = state.regW & ~state.regBd;
    state.regBd  = state.regLowerN ^ state.regBd;
    state.regBd  = state.regAI | state.regBd;
    state.regBh  = state.regW & state.regBh;
    state.regBh  = state.regBg ^ state.regBh;
    state.regBU  = state.regBh ^ state.regBU;
    state.regLowerP  = state.regBU ^ state.regLowerP;
    // regBU becomes regLowerP ^ regN, used only as the left operand of the AND with regF and again
    // in the regAZ update below before it is rebuilt.
    state.regBU  = state.regLowerP ^ state.regN;
    state.regBh  = state.regBU & state.regF;
    state.regBh  = state.regBV ^ state.regBh;
    state.regAt  = state.regBh ^ state.regAt;
    state.regBh  = state.regLowerP & ~state.regAj;
    state.regBV  = state.regAj | state.regBh;
    state.regBV  = state.regBV & ~state.regN;
    state.regBg  = state.regBh & ~state.regN;
    state.regBg  = state.regBh ^ state.regBg;
    state.regBg  = state.regBg & state.regF;
    state.regLowerN  = state.regBh ^ state.regN;
    state.regLowerN  = state.regF & state.regLowerN;
    state.regBh  = state.regN | state.regBh;
    state.regBJ  = state.regLowerP ^ state.regAj;
    state.regBG  = state.regBJ ^ state.regBG;
    // regCd takes regLowerP & ~regN here and again three statements later; neither operand changes
    // in between, so both assignments give the same value, the first folded into regAq and the
    // second into the regCd chain.
    state.regCd  = state.regLowerP & ~state.regN;
    state.regAq  = state.regCd ^ state.regAq;
    state.regAq  = state.regAq & ~state.regLowerX;
    state.regCd  = state.regLowerP & ~state.regN;
    state.regCd  = state.regBJ ^ state.regCd;
    state.regCd  = state.regCd & state.regF;
    state.regCd  = state.regBV ^ state.regCd;
    state.regCd  = state.regLowerX | state.regCd;
    state.regBV  = state.regLowerP | state.regAj;
    state.regAZ  = state.regF & ~state.regBV;
    state.regAZ  = state.regBU ^ state.regAZ;
    state.regAB  = state.regAZ ^ state.regAB;
    state.regBV  = state.regN | state.regBV;
    state.regBV  = state.regLowerP ^ state.regBV;
    state.regAZ  = state.regAj & ~state.regLowerP;
    // regBU = regAj & ~regAZ with regAZ = regAj & ~regLowerP reduces to regAj & regLowerP before
    // regN is ORed in.
    state.regBU  = state.regAj & ~state.regAZ;
    state.regBU  = state.regN | state.regBU;
    state.regBU  = state.regAZ ^ state.regBU;
    state.regBU  = state.regF & state.regBU;
    state.regBU  = state.regBJ ^ state.regBU;
    state.regCe  = state.regBU ^ state.regCe;
    state.regAy  = state.regAZ ^ state.regAy;
    state.regAy  = state.regAy & ~state.regLowerX;
    state.regAy  = state.regBg ^ state.regAy;
    state.regAy  = state.regLowerH & ~state.regAy;
    state.regAy  = state.regAB ^ state.regAy;
    // regG is updated and crossed with regLowerQ: regAy is regG & ~regLowerQ, regAB and regBU are
    // regG & regLowerQ, regBq is regLowerQ & ~regG, regAL and regBj are the OR, regCi the XOR.
    // With regG = 1100 and regLowerQ = 1010 these are 0100, 1000, 0010, 1110 and 0110.
    state.regG  = state.regAy ^ state.regG;
    state.regAy  = state.regG & ~state.regLowerQ;
    state.regAB  = state.regG & ~state.regAy;
    state.regBg  = state.regLowerA | state.regG;
    state.regBU  = state.regG & state.regLowerQ;
    state.regBJ  = state.regBU & state.regLowerA;
    state.regBj  = state.regLowerQ | state.regG;
    state.regBq  = state.regLowerQ & ~state.regG;
    state.regAL  = state.regBq | state.regG;
    state.regCi  = state.regLowerQ ^ state.regG;
    state.regCb  = state.regLowerA | state.regCi;
    state.regAZ  = state.regN | state.regAZ;
    state.regLowerN  = state.regAZ ^ state.regLowerN;
    state.regBM  = state.regLowerN ^ state.regBM;
    state.regBM  = state.regLowerH & state.regBM;
    state.regBM  = state.regCe ^ state.regBM;
    // regY receives the regBM chain, which used regLowerN after it was XORed with regAZ; regBM is
    // immediately reused for regLowerP & regAj.
    state.regY  = state.regBM ^ state.regY;
    state.regBM  = state.regLowerP & state.regAj;
    state.regBh  = state.regBM ^ state.regBh;
    state.regBh  = state.regF | state.regBh;
    state.regBh  = state.regBy ^ state.regBh;
    state.regAQ  = state.regBh ^ state.regAQ;
    state.regAQ  = state.regAQ & state.regLowerH;
    state.regAQ  = state.regAt ^ state.regAQ;
    // regC is updated and combined with regLowerG and regK; regCe and regBy both end as regLowerG
    // & ~regC & ~regK, and regLowerN also starts as regLowerG & ~regC before later XORs.
    state.regC  = state.regAQ ^ state.regC;
    state.regAQ  = state.regC | state.regLowerG;
    state.regAQ  = state.regK & ~state.regAQ;
    state.regAt  = state.regC | state.regK;
    state.regBh  = state.regC | state.regLowerG;
    state.regBy  = state.regLowerG & ~state.regC;
    state.regCe  = state.regBy & ~state.regK;
    state.regBy  = state.regBy & ~state.regK;
    state.regLowerN  = state.regLowerG & ~state.regC;
    state.regBM  = state.regBM & ~state.regN;
    state.regAZ  = state.regBM & state.regF;
    state.regAZ  = state.regBG ^ state.regAZ;
    state.regAq  = state.regAZ ^ state.regAq;
    state.regAq  = state.regLowerH & ~state.regAq;
    state.regBM  = state.regF & ~state.regBM;
    state.regBM  = state.regBV ^ state.regBM;
    state.regCd  = state.regBM ^ state.regCd;
    state.regAq  = state.regCd ^ state.regAq;
    // regAc absorbs the regAq chain, which depends on the regCd and regBM values rebuilt just
    // before; the AND-NOT with regLowerA afterwards reads the new regAc.
    state.regAc  = state.regAq ^ state.regAc;
    state.regAq  = state.regAc & ~state.regLowerA;
    state.regBl  = state.regW & ~state.regBl;
    state.regBl  = state.regAR ^ state.regBl;
    state.regBd  = state.regBl ^ state.regBd;
    // regLowerT is updated and then used as a mask in most of the following statements, mostly as
    // regX & ~regLowerT or regX | regLowerT, before regLowerT itself changes again much later.
    state.regLowerT  = state.regBd ^ state.regLowerT;
    state.regBd  = state.regLowerD & ~state.regLowerT;
    state.regBd  = state.regBE ^ state.regBd;
    state.regBd  = state.regBd & ~state.regLowerL;
    state.regCg  = state.regLowerT | state.regCg;
    state.regCg  = state.regAN ^ state.regCg;
    state.regCg  = state.regCg ^ state.regLowerL;
    state.regBl  = state.regAO & ~state.regLowerT;
    state.regBl  = state.regBm ^ state.regBl;
    state.regAR  = state.regLowerT | state.regAN;
    state.regAR  = state.regLowerD ^ state.regAR;
    state.regBe  = state.regAR ^ state.regBe;
    state.regAR  = state.regJ & ~state.regLowerT;
    state.regAR  = state.regAO ^ state.regAR;
    state.regAR  = state.regAR & state.regLowerL;
    state.regCd  = state.regLowerT | state.regJ;
    state.regCd  = state.regAN ^ state.regCd;
    state.regCd  = state.regLowerL | state.regCd;
    // regBM repeats the first step of the preceding regCd computation, regLowerT | regJ, so it
    // keeps that OR after regCd has been XORed with regAN.
    state.regBM  = state.regLowerT | state.regJ;
    state.regBV  = state.regBm ^ state.regLowerT;
    state.regBV  = state.regLowerL & ~state.regBV;
    state.regBV  = state.regBM ^ state.regBV;
    state.regBV  = state.regAf | state.regBV;
    state.regBM  = state.regLowerD & ~state.regLowerT;
    state.regBM  = state.regLowerL | state.regBM;
    state.regAZ  = state.regBE & ~state.regLowerT;
    // XORing regBE with regBE & ~regLowerT leaves regBE & regLowerT; with regBE = 1110 and
    // regLowerT = 0101 the AND-NOT is 1010 and the XOR gives 0100.
    state.regAZ  = state.regBE ^ state.regAZ;
    state.regBw  = state.regAZ ^ state.regBw;
    state.regBw  = state.regAf | state.regBw;
    state.regBd  = state.regAZ ^ state.regBd;
    state.regBd  = state.regAf | state.regBd;
    state.regAR  = state.regAZ ^ state.regAR;
    state.regAR  = state.regAR & ~state.regAf;
    state.regAR  = state.regLowerT ^ state.regAR;
    state.regAR  = state.regB & ~state.regAR;
    state.regCf  = state.regAZ ^ state.regCf;
    state.regAZ  = state.regLowerL | state.regLowerT;
    state.regBV  = state.regAZ ^ state.regBV;
    state.regBV  = state.regB & ~state.regBV;
    state.regAZ  = state.regBm & ~state.regLowerT;
    state.regAZ  = state.regJ ^ state.regAZ;
    state.regAZ  = state.regAZ & state.regLowerL;
    state.regAZ  = state.regJ ^ state.regAZ;
    state.regAZ  = state.regAf | state.regAZ;
    state.regBG  = state.regLowerT | state.regAN;
    // regBE is narrowed in place after its earlier value was used in regBd and regAZ, so those
    // uses see the unmasked regBE.
    state.regBE  = state.regBE & ~state.regLowerT;
    state.regBE  = state.regAO ^ state.regBE;
    state.regAx  = state.regBE ^ state.regAx;
    state.regAx  = state.regAx & ~state.regAf;
    state.regAx  = state.regCg ^ state.regAx;
    state.regCg  = state.regBv & ~state.regLowerT;
    state.regCg  = state.regLowerD ^ state.regCg;
    state.regCg  = state.regCg & state.regLowerL;
    state.regCg  = state.regBG ^ state.regCg;
    state.regBw  = state.regCg ^ state.regBw;
    state.regBm  = state.regBm & ~state.regLowerT;
    state.regBm  = state.regAN ^ state.regBm;
    state.regAN  = state.regLowerL & ~state.regBm;
    state.regAN  = state.regBl ^ state.regAN;
    state.regAZ  = state.regAN ^ state.regAZ;
    state.regBV  = state.regAZ ^ state.regBV;
    // regQ and then regM absorb the regBV and regAR chains; regBV and regAR were rebuilt several
    // times in between, and only their final values reach these two registers.
    state.regQ  = state.regBV ^ state.regQ;
    state.regBM  = state.regBm ^ state.regBM;
    state.regBd  = state.regBM ^ state.regBd;
    state.regAR  = state.regBd ^ state.regAR;
    state.regM  = state.regAR ^ state.regM;
    state.regCh  = state.regLowerT | state.regCh;
    state.regCh  = state.regBv ^ state.regCh;
    state.regCd  = state.regCh ^ state.regCd;
    state.regCd  = state.regCd & ~state.regAf;
    state.regCd  = state.regCf ^ state.regCd;
    state.regCd  = state.regB & ~state.regCd;
    state.regCd  = state.regBw ^ state.regCd;
    // regLowerY is updated and combined with regLowerC, regBF, regBT and regG through many scratch
    // fields; regCd is reset here to regLowerC | regLowerY and its old value is no longer used.
    state.regLowerY  = state.regCd ^ state.regLowerY;
    state.regCd  = state.regLowerC | state.regLowerY;
    state.regAP  = state.regCd ^ state.regAP;
    state.regCc  = state.regAP ^ state.regCc;
    state.regCc  = state.regG & ~state.regCc;
    state.regCd  = state.regBF | state.regCd;
    state.regCd  = state.regBT | state.regCd;
    state.regAL  = state.regLowerY & state.regAL;
    state.regAL  = state.regG ^ state.regAL;
    state.regBw  = state.regBF | state.regLowerY;
    state.regCf  = state.regLowerY & state.regBq;
    state.regBv  = state.regLowerC ^ state.regLowerY;
    state.regAR  = state.regBT | state.regBv;
    // regBd = regBv & ~regBF, then XOR with regLowerC, where regBv is regLowerC ^ regLowerY; regBM
    // and regBm are built from the same regBv in the next lines.
    state.regBd  = state.regBv & ~state.regBF;
    state.regBd  = state.regLowerC ^ state.regBd;
    state.regBM  = state.regBv ^ state.regBF;
    state.regBm  = state.regBv & ~state.regBF;
    state.regBV  = state.regLowerY & state.regG;
    state.regBV  = state.regLowerA | state.regBV;
    state.regBV  = state.regAL ^ state.regBV;
    state.regAL  = state.regLowerC & ~state.regLowerY;
    state.regAZ  = state.regAL & ~state.regBF;
    state.regAZ  = state.regAZ & ~state.regBT;
    state.regCd  = state.regAL ^ state.regCd;
    state.regCd  = state.regG & ~state.regCd;
    state.regAN  = state.regAL | state.regLowerY;
    state.regBl  = state.regAN ^ state.regBF;
    state.regAZ  = state.regBl ^ state.regAZ;
    state.regAL  = state.regAL & ~state.regBT;
    state.regAL  = state.regAP ^ state.regAL;
    state.regAL  = state.regG & state.regAL;
    state.regAL  = state.regAZ ^ state.regAL;
    state.regAZ  = state.regLowerY & state.regLowerC;
    state.regAP  = state.regAZ & ~state.regBT;
    state.regAP  = state.regBd ^ state.regAP;
    state.regAP  = state.regG & ~state.regAP;
    state.regBl  = state.regAZ & ~state.regBF;
    // XORing regAZ with regAZ & ~regBF leaves regAZ & regBF, where regAZ is regLowerY & regLowerC.
    state.regBl  = state.regAZ ^ state.regBl;
    state.regAR  = state.regBl ^ state.regAR;
    state.regAR  = state.regG & ~state.regAR;
    state.regBl  = state.regBl & ~state.regBT;
    state.regBl  = state.regBw ^ state.regBl;
    state.regAP  = state.regBl ^ state.regAP;
    state.regAZ  = state.regBT | state.regAZ;
    state.regAZ  = state.regBM ^ state.regAZ;
    state.regCd  = state.regAZ ^ state.regCd;
    state.regAZ  = state.regCi ^ state.regLowerY;
    state.regBM  = state.regLowerY & ~state.regBq;
    state.regBM  = state.regBU ^ state.regBM;
    state.regBl  = state.regLowerY & state.regBU;
    state.regCb  = state.regBl ^ state.regCb;
    state.regBl  = state.regLowerY & ~state.regBF;
    state.regBK  = state.regLowerY ^ state.regBK;
    state.regBw  = state.regBT & ~state.regBK;
    state.regBw  = state.regBd ^ state.regBw;
    state.regAR  = state.regBw ^ state.regAR;
    state.regBw  = state.regLowerY & ~state.regCi;
    state.regBw  = state.regCi ^ state.regBw;
    state.regBj  = state.regLowerY & ~state.regBj;
    state.regBj  = state.regBq ^ state.regBj;
    state.regBd  = state.regLowerY & ~state.regLowerC;
    // regBd is regLowerY & ~regLowerC, so regCg = regLowerY & ~regBd equals regLowerY & regLowerC;
    // with regLowerY = 1100 and regLowerC = 1010 this gives 1000.
    state.regCg  = state.regLowerY & ~state.regBd;
    state.regBG  = state.regBF | state.regCg;
    state.regBG  = state.regBv ^ state.regBG;
    state.regBG  = state.regBG & ~state.regBT;
    state.regBG  = state.regBK ^ state.regBG;
    state.regCc  = state.regBG ^ state.regCc;
    state.regBm  = state.regCg ^ state.regBm;
    state.regBl  = state.regCg ^ state.regBl;
    state.regCg  = state.regBd & ~state.regBF;
    // XORing regBd with regBd & ~regBF leaves regBd & regBF, the lanes set in both.
    state.regCg  = state.regBd ^ state.regCg;
    state.regBG  = state.regG & ~state.regCg;
    state.regBK  = state.regBF | state.regBd;
    // XORing regBd with regBF | regBd leaves regBF & ~regBd; with regBF = 0110 and regBd = 0011
    // the OR is 0111 and the XOR gives 0100.
    state.regBK  = state.regBd ^ state.regBK;
    state.regBK  = state.regBT & ~state.regBK;
    state.regBK  = state.regBv ^ state.regBK;
    state.regBG  = state.regBK ^ state.regBG;
    state.regBK  = state.regBT | state.regBd;
    state.regBK  = state.regBl ^ state.regBK;
    state.regBK  = state.regG & state.regBK;
    state.regBK  = state.regCg ^ state.regBK;
    state.regBd  = state.regBF | state.regBd;
    state.regBd  = state.regAN ^ state.regBd;
    state.regBd  = state.regBT | state.regBd;
    state.regBd  = state.regBm ^ state.regBd;
    // regBd ends with a plain XOR of regG, so every lane of regG toggles the matching lane of the
    // result.
    state.regBd  = state.regBd ^ state.regG;
    state.regBm  = state.regLowerY & ~state.regAy;
    state.regBm  = state.regAB ^ state.regBm;
    // regAN and regBm both start from regLowerA | regBm, with regAN taking it first because the
    // next assignment to regBm replaces the operand both need.
    state.regAN  = state.regLowerA | state.regBm;
    state.regAN  = state.regBj ^ state.regAN;
    state.regBm  = state.regLowerA | state.regBm;
    state.regBm  = state.regAy ^ state.regBm;
    state.regBj  = state.regLowerY & ~state.regG;
    state.regBj  = state.regBq ^ state.regBj;
    state.regBj  = state.regLowerA | state.regBj;
    state.regBj  = state.regBM ^ state.regBj;
    state.regAB  = state.regLowerY & ~state.regAB;
    state.regAB  = state.regCi ^ state.regAB;
    state.regAB  = state.regLowerA | state.regAB;
    state.regAB  = state.regCf ^ state.regAB;
    state.regCf  = state.regLowerY & ~state.regG;
    state.regCf  = state.regG ^ state.regCf;
    // regCi is built from regCf before regCf is widened by the OR with regLowerA, so regCi sees
    // the narrower regCf.
    state.regCi  = state.regCf & ~state.regLowerA;
    state.regCi  = state.regLowerY ^ state.regCi;
    state.regCf  = state.regLowerA | state.regCf;
    state.regAy  = state.regLowerY & state.regAy;
    state.regAy  = state.regG ^ state.regAy;
    state.regCf  = state.regAy ^ state.regCf;
    state.regBM  = state.regLowerA | state.regAy;
    state.regBM  = state.regAZ ^ state.regBM;
    state.regBq  = state.regLowerY & ~state.regG;
    state.regBq  = state.regLowerA | state.regBq;
    state.regBq  = state.regBw ^ state.regBq;
    state.regBU  = state.regLowerY & state.regBU;
    state.regBU  = state.regLowerQ ^ state.regBU;
    state.regBU  = state.regLowerA & state.regBU;
    state.regBU  = state.regAZ ^ state.regBU;
    state.regAJ  = state.regCh ^ state.regAJ;
    state.regAJ  = state.regAf | state.regAJ;
    state.regAJ  = state.regBe ^ state.regAJ;
    state.regAJ  = state.regAJ & state.regB;
    state.regAJ  = state.regAx ^ state.regAJ;
    // regS is updated and crossed with regLowerG, regC and regK. regAJ is regS & ~regLowerG, regAx
    // regLowerG & ~regS, regAZ the XOR, regCg the AND and regAp the OR; most later values here are
    // these terms masked by ~regC or ~regK.
    state.regS  = state.regAJ ^ state.regS;
    state.regAJ  = state.regS & ~state.regLowerG;
    state.regAx  = state.regLowerG & ~state.regS;
    state.regBe  = state.regAx & ~state.regC;
    // XORing regAx with regAx & ~regC leaves regAx & regC, which the next step masks by ~regK.
    state.regBe  = state.regAx ^ state.regBe;
    state.regBe  = state.regBe & ~state.regK;
    state.regAx  = state.regAx & ~state.regC;
    state.regAx  = state.regAJ ^ state.regAx;
    // regCh and the following regAx both receive regAx & ~regK; regCh is XORed with regAJ later
    // while regAx is XORed with regBh.
    state.regCh  = state.regAx & ~state.regK;
    state.regAx  = state.regAx & ~state.regK;
    state.regAZ  = state.regS ^ state.regLowerG;
    state.regBw  = state.regAZ & ~state.regC;
    state.regCg  = state.regS & state.regLowerG;
    // With regCg = regS & regLowerG, regBl becomes regLowerG & ~regS; with regS = 1100 and
    // regLowerG = 1010 the AND is 1000 and regBl is 0010.
    state.regBl  = state.regLowerG & ~state.regCg;
    state.regAt  = state.regBl ^ state.regAt;
    state.regBv  = state.regC | state.regBl;
    state.regBv  = state.regAJ ^ state.regBv;
    state.regBv  = state.regBv ^ state.regK;
    state.regBh  = state.regBl ^ state.regBh;
    state.regBE  = state.regBh & ~state.regK;
    state.regAx  = state.regBh ^ state.regAx;
    state.regLowerN  = state.regCg ^ state.regLowerN;
    state.regCe  = state.regLowerN ^ state.regCe;
    state.regAO  = state.regCg & ~state.regC;
    state.regAO  = state.regAO & ~state.regK;
    state.regAO  = state.regBl ^ state.regAO;
    state.regBl  = state.regC | state.regCg;
    state.regAp  = state.regLowerG | state.regS;
    state.regBk  = state.regAp & ~state.regC;
    state.regBt  = state.regC | state.regAp;
    // XORing regAp with regC | regAp leaves regC & ~regAp, which then toggles with regK.
    state.regBt  = state.regAp ^ state.regBt;
    state.regBt  = state.regBt ^ state.regK;
    state.regAh  = state.regC | state.regAp;
    state.regAh  = state.regAJ ^ state.regAh;
    state.regAu  = state.regAh ^ state.regAu;
    state.regAh  = state.regAp & ~state.regC;
    state.regAh  = state.regCg ^ state.regAh;
    state.regAh  = state.regAh & ~state.regK;
    state.regAJ  = state.regAp & ~state.regLowerG;
    state.regCh  = state.regAJ ^ state.regCh;
    state.regBw  = state.regAJ ^ state.regBw;
    state.regBy  = state.regBw ^ state.regBy;
    state.regBw  = state.regK & ~state.regBw;
    state.regBw  = state.regBh ^ state.regBw;
    state.regBh  = state.regC | state.regAJ;
    state.regBh  = state.regCg ^ state.regBh;
    state.regBE  = state.regBh ^ state.regBE;
    state.regBk  = state.regAJ ^ state.regBk;
    state.regBk  = state.regK | state.regBk;
    state.regBk  = state.regLowerN ^ state.regBk;
    state.regAp  = state.regC | state.regAp;
    state.regAp  = state.regAZ ^ state.regAp;
    state.regAh  = state.regAp ^ state.regAh;
    // regW is reset from regAA and regAr, both read with their values on entry to transform since
    // nothing earlier in the method writes them; this regW then reaches regLowerB through regAI.
    state.regW  = state.regAA & state.regW;
    state.regW  = state.regAr ^ state.regW;
    state.regAI  = state.regW | state.regAI;
    state.regAI  = state.regBB ^ state.regAI;
    state.regLowerB  = state.regAI ^ state.regLowerB;
    state.regAI  = state.regLowerR & state.regLowerB;
    state.regBB  = state.regLowerR & ~state.regAI;
    state.regBB  = state.regLowerZ | state.regBB;
    state.regBB  = state.regH & state.regBB;
    state.regAv  = state.regAI ^ state.regAv;
    state.regAv  = state.regH & ~state.regAv;
    state.regBD  = state.regAv ^ state.regBD;
    state.regBD  = state.regAl | state.regBD;
    state.regAv  = state.regAI & ~state.regLowerZ;
    // XORing regAI with regAI & ~regLowerZ leaves regAI & regLowerZ; regAI is then reset from this
    // regAv before regAv itself is narrowed by ~regH.
    state.regAv  = state.regAI ^ state.regAv;
    state.regAI  = state.regH & state.regAv;
    state.regAv  = state.regH & ~state.regAv;
    // regW is reset to regLowerB ^ regLowerR, so the regW used from here on has no link to the
    // earlier regW.
    state.regW  = state.regLowerB ^ state.regLowerR;
    state.regAr  = state.regLowerZ | state.regW;
    state.regAA  = state.regLowerZ | state.regW;
    // regAr and regAA both received regLowerZ | regW; XORing regAA with regW leaves regLowerZ &
    // ~regW, while regAr keeps the OR.
    state.regAA  = state.regW ^ state.regAA;
    state.regAA  = state.regH & ~state.regAA;
    state.regAp  = state.regW & ~state.regLowerZ;
    // XORing regW with regW & ~regLowerZ leaves regW & regLowerZ.
    state.regAp  = state.regW ^ state.regAp;
    state.regAI  = state.regAp ^ state.regAI;
    state.regBB  = state.regAp ^ state.regBB;
    state.regAH  = state.regW ^ state.regAH;
    state.regAA  = state.regAH ^ state.regAA;
    state.regAA  = state.regLowerJ | state.regAA;
    state.regAA  = state.regBB ^ state.regAA;
    state.regAA  = state.regAl | state.regAA;
    state.regBB  = state.regH & state.regAH;
    state.regAH  = state.regAH & ~state.regH;
    state.regW  = state.regLowerZ | state.regW;
    state.regW  = state.regLowerB ^ state.regW;
    state.regAp  = state.regLowerB & ~state.regLowerR;
    state.regAp  = state.regAp ^ state.regLowerZ;
    state.regAH  = state.regAp ^ state.regAH;
    state.regAZ  = state.regLowerZ | state.regLowerB;
    state.regAZ  = state.regH & ~state.regAZ;
    state.regAZ  = state.regW ^ state.regAZ;
    state.regAZ  = state.regAZ & ~state.regLowerJ;
    state.regW  = state.regLowerB | state.regLowerR;
    state.regLowerN  = state.regH & state.regW;
    state.regLowerN  = state.regAp ^ state.regLowerN;
    state.regAZ  = state.regLowerN ^ state.regAZ;
    // regW was regLowerB | regLowerR, so masking by ~regLowerR leaves regLowerB & ~regLowerR.
    state.regW  = state.regW & ~state.regLowerR;
    state.regBB  = state.regW ^ state.regBB;
    state.regBB  = state.regLowerJ | state.regBB;
    state.regBB  = state.regAI ^ state.regBB;
    state.regBB  = state.regAl & state.regBB;
    state.regAn  = state.regLowerB | state.regAn;
    state.regAn  = state.regAT ^ state.regAn;
    // regAi is updated from regAn, which combined regLowerB with regAT; regAn is then reused at
    // once for regM | regAi.
    state.regAi  = state.regAn ^ state.regAi;
    state.regAn  = state.regM | state.regAi;
    state.regBy  = state.regAi & ~state.regBy;
    state.regBy  = state.regAx ^ state.regBy;
    state.regAt  = state.regAi & state.regAt;
    state.regAt  = state.regBe ^ state.regAt;
    // Several results in this block, including regAt and regBl, are ORed with regAa before being
    // folded; lanes where regAa is set are forced to 1 at that point.
    state.regAt  = state.regAt | state.regAa;

    state.regBe  = state.regAi & ~state.regLowerW;
    state.regAx  = state.regLowerW | state.regBe;
    state.regAQ  = state.regAi & ~state.regAQ;
    state.regAQ  = state.regBE ^ state.regAQ;
    state.regBl  = state.regAi & ~state.regBl;
    state.regBl  = state.regCh ^ state.regBl;
    state.regBl  = state.regAa | state.regBl;

    state.regCh  = state.regLowerW | state.regAi;
    state.regAO  = state.regAi & state.regAO;
    state.regAO  = state.regBv ^ state.regAO;
    state.regAt  = state.regAO ^ state.regAt;
    // regLowerD receives the regAt chain, which needed regAO after its update with regAi;
    // regLowerD had been used as a mask up to here with its value on entry.
    state.regLowerD  = state.regAt ^ state.regLowerD;
    state.regAh  = state.regAi & ~state.regAh;
    state.regAh  = state.regBw ^ state.regAh;
    state.regBl  = state.regAh ^ state.regBl;
    // regBl ends with a plain XOR of regLowerR, so each lane of regLowerR toggles the matching
    // lane of regBl.
    state.regBl  = state.regBl ^ state.regLowerR;
    state.regAh  = state.regAi & state.regLowerW;
    state.regBw  = state.regLowerW & ~state.regAi;
    // regBw is regLowerW & ~regAi, so regAO = regLowerW & ~regBw reduces to regLowerW & regAi.
    state.regAt  = state.regM & ~state.regBw;
    state.regAO  = state.regLowerW & ~state.regBw;
    state.regAu  = state.regAi & state.regAu;
    state.regAu  = state.regBt ^ state.regAu;
    state.regAu  = state.regAa | state.regAu;
    state.regAu  = state.regAQ ^ state.regAu;
    state.regLowerX  = state.regAu ^ state.regLowerX;
    state.regCe  = state.regAi & state.regCe;
    state.regCe  = state.regBk ^ state.regCe;
    state.regCe  = state.regCe & ~state.regAa;
    state.regCe  = state.regBy ^ state.regCe;
    state.regLowerF  = state.regCe ^ state.regLowerF;
    // regCe is reset to regAi ^ regLowerW after the previous regCe went into regLowerF; this new
    // value is not read again in the method.
    state.regCe  = state.regAi ^ state.regLowerW;

    state.regBx  = state.regLowerB | state.regBx;
    state.regBx  = state.regAC ^ state.regBx;
    // regLowerK receives the regBx chain; regBx is then rebuilt at once from regLowerB, regLowerZ
    // and regLowerR for use in regAv and regAC.
    state.regLowerK  = state.regBx ^ state.regLowerK;
    state.regBx  = state.regLowerB & ~state.regLowerZ;
    state.regBx  = state.regLowerR ^ state.regBx;
    state.regAv  = state.regBx ^ state.regAv;
    state.regBx  = state.regLowerZ | state.regLowerB;
    // XORing regLowerB with regLowerZ | regLowerB leaves regLowerZ & ~regLowerB.
    state.regBx  = state.regLowerB ^ state.regBx;
    state.regAC  = state.regH & ~state.regBx;
    state.regAC  = state.regAr ^ state.regAC;
    state.regAC  = state.regLowerJ | state.regAC;

    state.regBH  = state.regLowerB | state.regBH;
    state.regBH = state.regBW ^ state.regBH;
    // regLowerI is updated and then ANDed into regBV, regCb, regAy, regBq, regCf and regCi in
    // turn; each is then combined with a partner and, for most, with regAk, before being collected
    // into regP, regB and regF.
    state.regLowerI  = state.regBH ^ state.regLowerI;

    state.regBV  = state.regLowerI & state.regBV;
    state.regBV  = state.regBm ^ state.regBV;
    state.regBV  = state.regAk & state.regBV;
    state.regCb  = state.regLowerI & state.regCb;
    state.regCb  = state.regAB ^ state.regCb;
    state.regCb  = state.regCb | state.regAk;
    state.regAy  = state.regLowerI & state.regAy;
    state.regAy  = state.regBJ ^ state.regAy;
    state.regAy  = state.regAk | state.regAy;
    state.regBq  = state.regLowerI & state.regBq;
    state.regBq  = state.regAN ^ state.regBq;
    state.regBq  = state.regBq & ~state.regAk;
    state.regCf  = state.regLowerI & state.regCf;
    state.regCf  = state.regBj ^ state.regCf;
    state.regAy  = state.regCf ^ state.regAy;
    state.regP  = state.regAy ^ state.regP;
    state.regCi  = state.regLowerI & ~state.regCi;
    state.regCi  = state.regBM ^ state.regCi;
    state.regCb  = state.regCi ^ state.regCb;
    // regB takes the regCb result, so regCb may be reused in the next statement, which reads the
    // new regB.
    state.regB  = state.regCb ^ state.regB;

    state.regCb  = state.regLowerF & ~state.regB;
    // XORing regLowerF with regLowerF & ~regB leaves regLowerF & regB.
    state.regCb  = state.regLowerF ^ state.regCb;
    state.regBM  = state.regB | state.regLowerF;
    state.regAy  = state.regLowerF ^ state.regB;
    state.regCf  = state.regLowerF & ~state.regB;
    state.regBV  = state.regCi ^ state.regBV;
    state.regF  = state.regBV ^ state.regF;
    state.regBg  = state.regLowerI & state.regBg;
    state.regBg  = state.regBU ^ state.regBg;
    state.regBq  = state.regBg ^ state.regBq;
    // regAG is updated and then used with regLowerF to form regBq and regBg before the regAm chain
    // updates regAg.
    state.regAG  = state.regBq ^ state.regAG;
    state.regBq  = state.regLowerF | state.regAG;
    state.regBg  = state.regLowerF & ~state.regAG;
    state.regAm  = state.regAm & ~state.regLowerB;
    state.regAm  = state.regBP ^ state.regAm;
    state.regAg  = state.regAm ^ state.regAg;
    state.regAm  = state.regQ & state.regAg;
    // regBP is reset to regI ^ regAg and then used in regBU and the regBy and regAu rebuilds, so
    // those depend on the new regAg.
    state.regBP  = state.regI ^ state.regAg;
    state.regBU  = state.regQ & state.regBP;
    state.regBV  = state.regI & ~state.regAg;
    state.regCi  = state.regAg | state.regBV;
    state.regBj  = state.regI | state.regAg;
    state.regAN  = state.regAg & ~state.regI;
    state.regBJ  = state.regAg & ~state.regAN;
    state.regAB  = state.regY & ~state.regAN;
    state.regBm  = state.regLowerB & ~state.regLowerZ;
    state.regBH  = state.regBm & ~state.regH;
    state.regBH  = state.regLowerJ | state.regBH;
    state.regBH  = state.regAH ^ state.regBH;
    state.regBD  = state.regBH ^ state.regBD;
    // regO receives the regBD chain and then masks regBK, regAL, regAR and regAP with AND-NOT or
    // AND, each result folding into a different register: regLowerP, regCc, regL and regLowerT.
    state.regO  = state.regBD ^ state.regO;
    state.regBK  = state.regO & ~state.regBK;
    state.regBK  = state.regBG ^ state.regBK;
    state.regLowerP  = state.regBK ^ state.regLowerP;
    state.regBK  = state.regLowerP & ~state.regLowerX;
    state.regBG  = state.regF | state.regLowerP;
    state.regBD  = state.regLowerP & state.regLowerX;
    state.regAL  = state.regO & ~state.regAL;
    state.regAL  = state.regCc ^ state.regAL;
    state.regAL  = state.regAL ^ state.regLowerB;
    state.regCc  = state.regAL & state.regBl;
    state.regAR  = state.regO & ~state.regAR;
    state.regAR  = state.regBd ^ state.regAR;
    state.regL  = state.regAR ^ state.regL;
    state.regAR  = state.regL & ~state.regLowerF;
    state.regBd  = state.regLowerF | state.regL;
    state.regAP  = state.regO & state.regAP;
    state.regAP  = state.regCd ^ state.regAP;
    state.regLowerT  = state.regAP ^ state.regLowerT;
    state.regAP  = state.regLowerT & ~state.regB;
    state.regCd  = state.regB | state.regLowerT;
    state.regBm  = state.regH & state.regBm;
    state.regBm  = state.regBx ^ state.regBm;
    state.regBm  = state.regLowerJ | state.regBm;
    state.regBm  = state.regAv ^ state.regBm;
    state.regBB  = state.regBm ^ state.regBB;
    // regA is updated and is read by most of the following statements, as regA & X or regA & ~X,
    // until near the end of the method.
    state.regA  = state.regBB ^ state.regA;
    state.regBB  = state.regA & ~state.regBj;
    state.regBB  = state.regQ & state.regBB;
    state.regAv  = state.regA & ~state.regAg;
    state.regAv  = state.regQ | state.regAv;
    state.regBj  = state.regBj ^ state.regA;
    state.regBB  = state.regBj ^ state.regBB;
    state.regBx  = state.regA & state.regI;
    state.regBx  = state.regAg ^ state.regBx;
    state.regBx  = state.regQ & state.regBx;
    state.regBH  = state.regA & ~state.regAN;
    state.regBH  = state.regBV ^ state.regBH;
    state.regAH  = state.regQ & state.regBH;
    state.regAH  = state.regBJ ^ state.regAH;
    state.regBW  = state.regA & state.regCi;
    state.regBW  = state.regI ^ state.regBW;
    state.regAm  = state.regBW ^ state.regAm;
    state.regAm  = state.regY & state.regAm;
    state.regBW  = state.regBF | state.regA;
    state.regAr  = state.regLowerC | state.regBW;
    state.regBW  = state.regLowerC | state.regBW;
    // After regBW = regBF | regA and the OR with regLowerC, XORing with regA leaves (regBF |
    // regLowerC) & ~regA.
    state.regBW  = state.regA ^ state.regBW;

    state.regBy  = state.regA & ~state.regI;
    state.regBy  = state.regBP ^ state.regBy;
    // regBk must take regQ & regBy before regBy is narrowed to regBy & ~regQ; together the two
    // split the old regBy by the lanes of regQ, and their OR equals the old regBy.
    state.regBk  = state.regQ & state.regBy;
    state.regBy  = state.regBy & ~state.regQ;
    state.regAu  = state.regA & ~state.regBJ;
    state.regAu  = state.regAg ^ state.regAu;
    state.regAQ  = state.regA & state.regBF;
    state.regBt  = state.regAQ & ~state.regI;
    state.regBt  = state.regBo ^ state.regBt;
    state.regBt  = state.regBt & ~state.regBb;
    state.regBv  = state.regAQ & ~state.regLowerC;
    state.regBE  = state.regAQ ^ state.regLowerC;
    state.regBE  = state.regBE | state.regI;
    state.regBE  = state.regAQ ^ state.regBE;
    state.regBE  = state.regBb | state.regBE;
    state.regAT  = state.regA & ~state.regAN;
    state.regAT  = state.regAN ^ state.regAT;
    state.regAT  = state.regAT & ~state.regQ;
    state.regAT  = state.regBH ^ state.regAT;
    state.regAB  = state.regAT ^ state.regAB;
    state.regAT  = state.regBF ^ state.regA;
    state.regAr  = state.regAT ^ state.regAr;
    // regBH = regI & regAr must be taken before regAr is replaced by regI & ~regAr; the same value
    // regAr is split by the lanes of regI into two parts.
    state.regBH  = state.regI & state.regAr;
    state.regBH  = state.regBb | state.regBH;
    state.regAr  = state.regI & ~state.regAr;

    state.regAI  = state.regLowerC | state.regAT;
    state.regW  = state.regAI | state.regI;
    state.regW  = state.regBW ^ state.regW;
    state.regBE  = state.regW ^ state.regBE;
    state.regBE  = state.regLowerK & state.regBE;

    // regAI was used as regLowerC | regAT to build regW and is only then narrowed by ~regI; doing
    // this earlier would change that regW.
    state.regAI  = state.regAI & ~state.regI;
    state.regW  = state.regA & ~state.regBF;
    state.regAS  = state.regW ^ state.regAS;
    state.regAS  = state.regAS & ~state.regBb;

    state.regBW  = state.regW ^ state.regLowerC;
    // regW is rebuilt in place four times in a row, each time from fresh operands plus the
    // previous regW, before it is read again in the regAN update.
    state.regW  = state.regA & ~state.regW;
    state.regW  = state.regLowerC | state.regW;
    state.regW  = state.regAQ ^ state.regW;
    state.regW  = state.regI & ~state.regW;
    state.regW  = state.regAT ^ state.regW;

    state.regLowerN  = state.regA & state.regAN;
    state.regLowerN  = state.regAN ^ state.regLowerN;
    state.regLowerN  = state.regQ & ~state.regLowerN;
    state.regLowerN  = state.regBj ^ state.regLowerN;
    state.regAm  = state.regLowerN ^ state.regAm;
    state.regLowerN  = state.regA & ~state.regI;
    state.regLowerN  = state.regAg ^ state.regLowerN;
    state.regBy  = state.regLowerN ^ state.regBy;
    state.regBy  = state.regY & ~state.regBy;
    state.regBj  = state.regQ & ~state.regLowerN;
    state.regBj  = state.regAu ^ state.regBj;
    state.regBj  = state.regY & state.regBj;
    state.regAu  = state.regA & ~state.regBP;
    state.regAu  = state.regBP ^ state.regAu;
    state.regBU  = state.regAu ^ state.regBU;
    state.regBU  = state.regY & ~state.regBU;
    state.regBU  = state.regAH ^ state.regBU;
    state.regBU  = state.regLowerE | state.regBU;
    state.regAu  = state.regQ & ~state.regAu;
    state.regAH  = state.regA & ~state.regBV;
    state.regAH  = state.regBP ^ state.regAH;
    state.regAH  = state.regQ | state.regAH;
    state.regAH  = state.regLowerN ^ state.regAH;
    state.regBj  = state.regAH ^ state.regBj;
    state.regBU  = state.regBj ^ state.regBU;
    // regLowerH receives the regBU chain; regBG, which held regF | regLowerP, is then masked by
    // the new regLowerH.
    state.regLowerH  = state.regBU ^ state.regLowerH;
    state.regBG  = state.regLowerH & state.regBG;

    state.regBU  = state.regA & ~state.regI;
    state.regBU  = state.regBJ ^ state.regBU;
    state.regBJ  = state.regQ & ~state.regBU;
    state.regBJ  = state.regBU ^ state.regBJ;
    state.regBU  = state.regA & state.regAg;
    state.regBU  = state.regBP ^ state.regBU;
    state.regBP  = state.regQ & state.regBU;
    state.regBP  = state.regI ^ state.regBP;
    state.regBP  = state.regY & state.regBP;
    state.regBP  = state.regBx ^ state.regBP;
    state.regBP  = state.regLowerE | state.regBP;
    state.regAv  = state.regBU ^ state.regAv;
    state.regBy  = state.regAv ^ state.regBy;
    state.regBP  = state.regBy ^ state.regBP;
    // regLowerV is updated and then crossed with regL, regLowerF and regAG to build regBd, regAv,
    // regAH, regBg, regAR, regBP and regBq.
    state.regLowerV  = state.regBP ^ state.regLowerV;

    state.regBP  = state.regL & ~state.regLowerV;
    // regBP is regL & ~regLowerV, so regBy = regL & ~regBP equals regL & regLowerV; with regL =
    // 1100 and regLowerV = 1010 this gives 1000.
    state.regBy  = state.regL & ~state.regBP;
    state.regBd  = state.regBP ^ state.regBd;
    state.regBd  = state.regBd & ~state.regAG;
    state.regBd  = state.regLowerV ^ state.regBd;

    state.regAv  = state.regLowerF | state.regBP;
    state.regAv  = state.regL ^ state.regAv;
    state.regAv  = state.regAG | state.regAv;
    state.regBU  = state.regLowerF | state.regBP;
    state.regBx  = state.regBP & ~state.regLowerF;
    state.regBj  = state.regLowerV & ~state.regL;
    state.regAH  = state.regLowerF | state.regBj;
    state.regLowerN  = state.regLowerF | state.regBj;
    state.regLowerN  = state.regBy ^ state.regLowerN;
    state.regBy  = state.regL | state.regBj;
    state.regAH  = state.regBy ^ state.regAH;
    state.regAH  = state.regAG | state.regAH;
    state.regBy  = state.regBy & ~state.regLowerF;
    state.regBy  = state.regLowerV ^ state.regBy;
    state.regAH  = state.regBy ^ state.regAH;
    state.regBj  = state.regBj & ~state.regLowerF;
    state.regBj  = state.regBP ^ state.regBj;
    state.regBg  = state.regBj ^ state.regBg;
    state.regBj  = state.regL | state.regLowerV;
    state.regAR  = state.regBj ^ state.regAR;
    // regBj is masked against the regAR just updated with regL | regLowerV, then XORed with
    // regLowerV; regAR is reused for regLowerV ^ regLowerF two steps later.
    state.regBj  = state.regAG & ~state.regAR;
    state.regBj  = state.regLowerV ^ state.regBj;
    state.regAv  = state.regAR ^ state.regAv;
    state.regAR  = state.regLowerV ^ state.regLowerF;
    state.regBP  = state.regAR | state.regAG;
    state.regBP  = state.regBx ^ state.regBP;
    state.regAR  = state.regAR | state.regAG;
    state.regAR  = state.regLowerN ^ state.regAR;
    state.regLowerN  = state.regLowerV ^ state.regL;
    state.regBU  = state.regLowerN ^ state.regBU;
    state.regBq  = state.regBU ^ state.regBq;
    state.regBU  = state.regA & state.regCi;
    state.regAu  = state.regBU ^ state.regAu;
    state.regAu  = state.regY & state.regAu;
    state.regAu  = state.regBB ^ state.regAu;
    state.regAu  = state.regAu & ~state.regLowerE;
    state.regAu  = state.regAB ^ state.regAu;
    // regAf is updated; regAu and regAB then both become regAf & ~regP, and regBB, regBU and regBy
    // all become regAf & regP.
    state.regAf  = state.regAu ^ state.regAf;
    state.regAu  = state.regAf & ~state.regP;
    state.regAB  = state.regAf & ~state.regP;
    state.regBB  = state.regAf & state.regP;
    state.regBU  = state.regAf & state.regP;
    state.regLowerN  = state.regAf & state.regLowerD;
    state.regBx  = state.regP ^ state.regAf;
    state.regBx  = state.regLowerD & state.regBx;
    state.regBy  = state.regAf & state.regP;
    state.regCi  = state.regA & state.regCi;
    state.regCi  = state.regBV ^ state.regCi;
    state.regBk  = state.regCi ^ state.regBk;
    state.regBk  = state.regY & ~state.regBk;
    state.regBk  = state.regBJ ^ state.regBk;
    state.regBk  = state.regBk & ~state.regLowerE;
    state.regBk  = state.regAm ^ state.regBk;
    // regV absorbs the regBk chain; regBk is reset straight after to regBF & ~regA.
    state.regV  = state.regBk ^ state.regV;
    state.regBk  = state.regBF & ~state.regA;
    state.regAm  = state.regBk | state.regA;
    state.regBJ  = state.regAm & ~state.regLowerC;
    // regAm = (regBF & ~regA) | regA equals regBF | regA, so regBJ becomes regBF ^ ((regBF | regA)
    // & ~regLowerC).
    state.regBJ  = state.regBF ^ state.regBJ;

    state.regAI  = state.regBJ ^ state.regAI;
    state.regBH  = state.regAI ^ state.regBH;
    state.regBE  = state.regBH ^ state.regBE;
    // regBE ends with a plain XOR of regLowerZ; regBH and regCi then both hold regBl | regBE, and
    // regAI and regBV both hold regBE & ~regBl.
    state.regBE  = state.regBE ^ state.regLowerZ;
    state.regBH  = state.regBl | state.regBE;
    state.regAI  = state.regBE & ~state.regBl;
    state.regCi  = state.regBl | state.regBE;
    state.regBV  = state.regBE & ~state.regBl;
    state.regAr  = state.regBJ ^ state.regAr;
    state.regAm  = state.regAm & ~state.regLowerC;
    state.regAm  = state.regAm & ~state.regI;
    state.regAm  = state.regBv ^ state.regAm;
    state.regAm  = state.regLowerK & ~state.regAm;
    state.regBL  = state.regBk ^ state.regBL;
    state.regBL  = state.regBL | state.regI;
    state.regBL  = state.regLowerC ^ state.regBL;
    state.regBL  = state.regBb | state.regBL;
    state.regBv  = state.regLowerC | state.regBk;
    state.regBv  = state.regBF ^ state.regBv;
    state.regAN  = state.regI & state.regBv;
    state.regAN  = state.regBW ^ state.regAN;
    state.regAN  = state.regAN & ~state.regBb;
    state.regAN  = state.regW ^ state.regAN;

    state.regBv  = state.regBv & ~state.regI;
    state.regBv  = state.regAT ^ state.regBv;
    state.regBL  = state.regBv ^ state.regBL;
    state.regBv  = state.regBk & ~state.regLowerC;
    // XORing regBk with regBk & ~regLowerC leaves regBk & regLowerC, which the next step masks by
    // regI.
    state.regBv  = state.regBk ^ state.regBv;
    state.regBv  = state.regI & state.regBv;
    state.regBv  = state.regBo ^ state.regBv;
    state.regBt  = state.regBv ^ state.regBt;
    state.regBt  = state.regLowerK & ~state.regBt;
    state.regBt  = state.regAN ^ state.regBt;
    // regN is updated and crossed with regF: regBt and regBv both become regN & ~regF, regAN the
    // XOR, and regBo and regW both the AND.
    state.regN  = state.regBt ^ state.regN;
    state.regBt  = state.regN & ~state.regF;
    state.regAN  = state.regF ^ state.regN;
    state.regBv  = state.regN & ~state.regF;
    state.regBo  = state.regN & state.regF;
    state.regW  = state.regN & state.regF;
    state.regAp  = state.regLowerC | state.regBk;
    // Nothing is returned, so the only effect of a call is the set of field values at this point,
    // scratch fields such as regAp included.
    state.regAp  = state.regAT ^ state.regAp;
  }
}
