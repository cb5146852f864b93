/*
 * Translates each acquirer constant reported by the Sitef integration into the library's shared
 * AcquirerNetworkCode, through a single when expression in AcquirerCodeMapper.map that holds no
 * state, so calls can be made in any order. Most branches pass a constant straight through to the
 * common constant of the same name. A few rename the value: the two VISANET constants become
 * CIELO, BANRISUL becomes VERO, and three pharmacy-related constants gain a PBM-prefixed target. A
 * few merge two inputs into one output, so the mapping cannot be inverted:
 * AcquirerNetworkCode.CIELO, CTF and SICREDI are each reached from two Sitef constants.
 * NAODEFINIDA is the only input that yields null, and callers have to handle that null.
 */
package com.belrelia.paykit.sitef

import com.belrelia.paykit.common.AcquirerNetworkCode

/**
 * Maps the Sitef-specific [SitefAcquirerNetworkCode] to the standard common [AcquirerNetworkCode].
 */
object AcquirerCodeMapper {

   /**
    * Returns the common code for one Sitef constant by a direct lookup in the when below, with no
    * side effects. The result is null for NAODEFINIDA alone and non-null for every other constant,
    * so a caller that gets null knows the input was NAODEFINIDA. For example,
    * map(SitefAcquirerNetworkCode.VISANET41) returns AcquirerNetworkCode.CIELO, and
    * map(SitefAcquirerNetworkCode.CTFFROTA) returns AcquirerNetworkCode.CTF, the same result as
    * map(SitefAcquirerNetworkCode.CTF).
    */
   fun map(sitefAcquirerCode: SitefAcquirerNetworkCode): AcquirerNetworkCode? {
      // The when is the returned expression and has no else branch, so the compiler requires a
      // branch for every constant of SitefAcquirerNetworkCode. A constant added to that type stops
      // this file from compiling until it gets a branch here, and a constant removed from
      // AcquirerNetworkCode breaks whichever branch names it. Each branch tests a different
      // constant, so the order of the branches changes no result.
      return when (sitefAcquirerCode) {
         // This is the sole branch that yields null, and it is the reason the return type is
         // nullable; a caller that needs a non-null code must decide for itself what to do with
         // this case.
         SitefAcquirerNetworkCode.NAODEFINIDA -> null
         // From here on most branches pass through to the identically named common constant, but
         // the renames and merges further down mean name equality cannot be assumed when editing;
         // check each branch on its own.
         SitefAcquirerNetworkCode.TECBAN -> AcquirerNetworkCode.TECBAN
         // ITAU stays apart from ITAUSHOPLINE, which has its own branch and its own common
         // constant.
         SitefAcquirerNetworkCode.ITAU -> AcquirerNetworkCode.ITAU
         // Only plain BRADESCO lands here; PRIVATEBRADESCO and CAPARCERIASBRADESCARD each map to a
         // separate common constant.
         SitefAcquirerNetworkCode.BRADESCO -> AcquirerNetworkCode.BRADESCO
         SitefAcquirerNetworkCode.REDECARD -> AcquirerNetworkCode.REDECARD
         // Only plain AMEX yields AcquirerNetworkCode.AMEX; AMEXEMV, AMEXARG, AMEXMEXICO and
         // CONSORCIOAMEXVENEZUELA each keep their own common constant, so a check for AMEX matches
         // this one input.
         SitefAcquirerNetworkCode.AMEX -> AcquirerNetworkCode.AMEX
         SitefAcquirerNetworkCode.SOFTWAY -> AcquirerNetworkCode.SOFTWAY
         SitefAcquirerNetworkCode.MULTICHEQUE -> AcquirerNetworkCode.MULTICHEQUE
         // SERASADETALHADO, SERASACARDS and SERASAAUTORIZCREDITO all map to distinct constants, so
         // a test against AcquirerNetworkCode.SERASA is true only for this input.
         SitefAcquirerNetworkCode.SERASA -> AcquirerNetworkCode.SERASA
         SitefAcquirerNetworkCode.SPCBRASIL -> AcquirerNetworkCode.SPCBRASIL
         SitefAcquirerNetworkCode.TELEDATA -> AcquirerNetworkCode.TELEDATA
         // ACSP and ACSPDETALHADO give two different results rather than one.
         SitefAcquirerNetworkCode.ACSP -> AcquirerNetworkCode.ACSP
         SitefAcquirerNetworkCode.ACCCARD -> AcquirerNetworkCode.ACCCARD
         SitefAcquirerNetworkCode.VIDALINK -> AcquirerNetworkCode.VIDALINK
         SitefAcquirerNetworkCode.CENTRALCARD -> AcquirerNetworkCode.CENTRALCARD
         SitefAcquirerNetworkCode.VALECARD -> AcquirerNetworkCode.VALECARD
         SitefAcquirerNetworkCode.PORTALCARD -> AcquirerNetworkCode.PORTALCARD
         SitefAcquirerNetworkCode.BANPARA -> AcquirerNetworkCode.BANPARA
         // GETNET, GETNETLAC and GETNETPBM are three inputs with three different results, and only
         // GETNETPBM is renamed, to PBMGETNET.
         SitefAcquirerNetworkCode.GETNET -> AcquirerNetworkCode.GETNET
         SitefAcquirerNetworkCode.PREVSAUDE -> AcquirerNetworkCode.PREVSAUDE
         SitefAcquirerNetworkCode.BLACKHAWK -> AcquirerNetworkCode.BLACKHAWK
         SitefAcquirerNetworkCode.UPSIGHT -> AcquirerNetworkCode.UPSIGHT
         SitefAcquirerNetworkCode.CABAL -> AcquirerNetworkCode.CABAL
         SitefAcquirerNetworkCode.CARTESYS -> AcquirerNetworkCode.CARTESYS
         // CHECKEXPRESS and CHECKEXPRESS2 stay distinct, unlike the SICREDI pair, which is merged.
         SitefAcquirerNetworkCode.CHECKEXPRESS -> AcquirerNetworkCode.CHECKEXPRESS
         SitefAcquirerNetworkCode.HIPERCARD -> AcquirerNetworkCode.HIPERCARD
         SitefAcquirerNetworkCode.SIGACRED -> AcquirerNetworkCode.SIGACRED
         SitefAcquirerNetworkCode.WAPPA -> AcquirerNetworkCode.WAPPA
         SitefAcquirerNetworkCode.ORGCARD -> AcquirerNetworkCode.ORGCARD
         SitefAcquirerNetworkCode.COMPROCARD -> AcquirerNetworkCode.COMPROCARD
         SitefAcquirerNetworkCode.CDLRIO -> AcquirerNetworkCode.CDLRIO
         SitefAcquirerNetworkCode.PAGGO -> AcquirerNetworkCode.PAGGO
         SitefAcquirerNetworkCode.ORBITALL -> AcquirerNetworkCode.ORBITALL
         SitefAcquirerNetworkCode.ICARDS -> AcquirerNetworkCode.ICARDS
         SitefAcquirerNetworkCode.TIVIT -> AcquirerNetworkCode.TIVIT
         SitefAcquirerNetworkCode.VALIDATA -> AcquirerNetworkCode.VALIDATA
         SitefAcquirerNetworkCode.BANESCARD -> AcquirerNetworkCode.BANESCARD
         SitefAcquirerNetworkCode.VALESHOP -> AcquirerNetworkCode.VALESHOP
         SitefAcquirerNetworkCode.ALGORIX -> AcquirerNetworkCode.ALGORIX
         SitefAcquirerNetworkCode.LIBERCARD -> AcquirerNetworkCode.LIBERCARD
         SitefAcquirerNetworkCode.GLOBALPAYMENTS -> AcquirerNetworkCode.GLOBALPAYMENTS
         SitefAcquirerNetworkCode.ELAVON -> AcquirerNetworkCode.ELAVON
         // AcquirerNetworkCode.CTF is reached from two inputs, this one and CTFFROTA, so code
         // downstream of this mapper cannot tell which of the two was reported.
         SitefAcquirerNetworkCode.CTF -> AcquirerNetworkCode.CTF
         SitefAcquirerNetworkCode.DOTZ -> AcquirerNetworkCode.DOTZ
         SitefAcquirerNetworkCode.BIN -> AcquirerNetworkCode.BIN
         SitefAcquirerNetworkCode.CONEKTA -> AcquirerNetworkCode.CONEKTA
         SitefAcquirerNetworkCode.ECOPAG -> AcquirerNetworkCode.ECOPAG
         SitefAcquirerNetworkCode.SOLLUS -> AcquirerNetworkCode.SOLLUS
         SitefAcquirerNetworkCode.FITCARD -> AcquirerNetworkCode.FITCARD
         SitefAcquirerNetworkCode.DMCARD -> AcquirerNetworkCode.DMCARD
         SitefAcquirerNetworkCode.BIZ -> AcquirerNetworkCode.BIZ
         SitefAcquirerNetworkCode.GETNETLAC -> AcquirerNetworkCode.GETNETLAC
         SitefAcquirerNetworkCode.BRASILCARD -> AcquirerNetworkCode.BRASILCARD
         SitefAcquirerNetworkCode.RESOMAQ -> AcquirerNetworkCode.RESOMAQ
         SitefAcquirerNetworkCode.SYSDATA -> AcquirerNetworkCode.SYSDATA
         SitefAcquirerNetworkCode.POLICARD -> AcquirerNetworkCode.POLICARD
         SitefAcquirerNetworkCode.EXPANSIVA -> AcquirerNetworkCode.EXPANSIVA
         SitefAcquirerNetworkCode.CREDSYSTEM -> AcquirerNetworkCode.CREDSYSTEM
         // SMARTNET, SMARTN and SMARTNETEMV give three different common constants; none of them is
         // folded into another.
         SitefAcquirerNetworkCode.SMARTNET -> AcquirerNetworkCode.SMARTNET
         SitefAcquirerNetworkCode.STONE -> AcquirerNetworkCode.STONE
         // AcquirerNetworkCode.SICREDI is also produced for SICREDI2, so this result does not
         // identify which of the two Sitef constants came in.
         SitefAcquirerNetworkCode.SICREDI -> AcquirerNetworkCode.SICREDI
         SitefAcquirerNetworkCode.SOFTNEX -> AcquirerNetworkCode.SOFTNEX
         SitefAcquirerNetworkCode.EPAYGIFT -> AcquirerNetworkCode.EPAYGIFT
         SitefAcquirerNetworkCode.GIVEX -> AcquirerNetworkCode.GIVEX
         // The two VISANET constants both collapse into CIELO, the first branch whose target name
         // differs from its input. Because VISANETESPECIFICACAO200001 and VISANET41 both give
         // CIELO, converting back from CIELO cannot recover which one was reported.
         SitefAcquirerNetworkCode.VISANETESPECIFICACAO200001 -> AcquirerNetworkCode.CIELO
         SitefAcquirerNetworkCode.VISANET41 -> AcquirerNetworkCode.CIELO
         // BANRISUL is renamed to VERO. No other branch produces VERO, so this is a one-to-one
         // rename rather than a merge, and a VERO result always means BANRISUL came in.
         SitefAcquirerNetworkCode.BANRISUL -> AcquirerNetworkCode.VERO
         // The next three branches rename rather than pass through, and each target name starts
         // with PBM: EPHARMA gives PBMEPHARMA, GETNETPBM gives PBMGETNET and FUNCIONALCARD gives
         // PBMFUNCIONAL. PBMGLOBAL, further down, keeps its name unchanged.
         SitefAcquirerNetworkCode.EPHARMA -> AcquirerNetworkCode.PBMEPHARMA
         SitefAcquirerNetworkCode.GETNETPBM -> AcquirerNetworkCode.PBMGETNET
         SitefAcquirerNetworkCode.FUNCIONALCARD -> AcquirerNetworkCode.PBMFUNCIONAL
         // CTFFROTA is merged into the same target as the plain CTF branch above, so the two
         // become indistinguishable after mapping.
         SitefAcquirerNetworkCode.CTFFROTA -> AcquirerNetworkCode.CTF
         // SICREDI2 is merged into SICREDI, while other numbered constants such as LEADER2,
         // CHECKEXPRESS2, MARISA2, ICATU2 and AMBEV2SOCIOTORCEDOR keep their own numbered target.
         SitefAcquirerNetworkCode.SICREDI2 -> AcquirerNetworkCode.SICREDI
         // SOLLO and SOLLUS are separate inputs with separate targets; despite the similar names
         // they are not merged.
         SitefAcquirerNetworkCode.SOLLO -> AcquirerNetworkCode.SOLLO
         SitefAcquirerNetworkCode.ECAPTURE -> AcquirerNetworkCode.ECAPTURE
         // Both DETALHADO constants keep their own targets instead of folding into SERASA or ACSP.
         SitefAcquirerNetworkCode.SERASADETALHADO -> AcquirerNetworkCode.SERASADETALHADO
         SitefAcquirerNetworkCode.ACSPDETALHADO -> AcquirerNetworkCode.ACSPDETALHADO
         SitefAcquirerNetworkCode.TECBIZ -> AcquirerNetworkCode.TECBIZ
         SitefAcquirerNetworkCode.CDLDF -> AcquirerNetworkCode.CDLDF
         SitefAcquirerNetworkCode.REPOM -> AcquirerNetworkCode.REPOM
         // STANDBY and STANDBYDUP map to two different constants, so a duplicate-named input still
         // keeps its own identity.
         SitefAcquirerNetworkCode.STANDBY -> AcquirerNetworkCode.STANDBY
         SitefAcquirerNetworkCode.EDMCARD -> AcquirerNetworkCode.EDMCARD
         SitefAcquirerNetworkCode.CREDICESTA -> AcquirerNetworkCode.CREDICESTA
         SitefAcquirerNetworkCode.CLUBCARD -> AcquirerNetworkCode.CLUBCARD
         SitefAcquirerNetworkCode.ACPR -> AcquirerNetworkCode.ACPR
         SitefAcquirerNetworkCode.CCCWEB -> AcquirerNetworkCode.CCCWEB
         SitefAcquirerNetworkCode.EDIGUAY -> AcquirerNetworkCode.EDIGUAY
         // CARREFOUR is kept apart from CETELEMCARREFOUR, BONUSPRESENTECARREFOUR, CSUCARREFOUR and
         // CSFCARREFOUR, each of which has its own branch and target.
         SitefAcquirerNetworkCode.CARREFOUR -> AcquirerNetworkCode.CARREFOUR
         SitefAcquirerNetworkCode.TICKETCOMBUSTIVEL -> AcquirerNetworkCode.TICKETCOMBUSTIVEL
         SitefAcquirerNetworkCode.YAMADA -> AcquirerNetworkCode.YAMADA
         SitefAcquirerNetworkCode.CITIBANK -> AcquirerNetworkCode.CITIBANK
         SitefAcquirerNetworkCode.INFOCARD -> AcquirerNetworkCode.INFOCARD
         SitefAcquirerNetworkCode.BESC -> AcquirerNetworkCode.BESC
         SitefAcquirerNetworkCode.EMS -> AcquirerNetworkCode.EMS
         SitefAcquirerNetworkCode.CHEQUECASH -> AcquirerNetworkCode.CHEQUECASH
         SitefAcquirerNetworkCode.DROGARAIA -> AcquirerNetworkCode.DROGARAIA
         SitefAcquirerNetworkCode.OUTROSERVICO -> AcquirerNetworkCode.OUTROSERVICO
         SitefAcquirerNetworkCode.EDENRED -> AcquirerNetworkCode.EDENRED
         SitefAcquirerNetworkCode.PARATI -> AcquirerNetworkCode.PARATI
         SitefAcquirerNetworkCode.TOKORO -> AcquirerNetworkCode.TOKORO
         SitefAcquirerNetworkCode.COOPERCRED -> AcquirerNetworkCode.COOPERCRED
         SitefAcquirerNetworkCode.SERVCEL -> AcquirerNetworkCode.SERVCEL
         SitefAcquirerNetworkCode.SOROCRED -> AcquirerNetworkCode.SOROCRED
         SitefAcquirerNetworkCode.VITAL -> AcquirerNetworkCode.VITAL
         SitefAcquirerNetworkCode.SAXFINANCEIRA -> AcquirerNetworkCode.SAXFINANCEIRA
         SitefAcquirerNetworkCode.FORMOSA -> AcquirerNetworkCode.FORMOSA
         SitefAcquirerNetworkCode.TRICARD -> AcquirerNetworkCode.TRICARD
         SitefAcquirerNetworkCode.CHECKOK -> AcquirerNetworkCode.CHECKOK
         SitefAcquirerNetworkCode.CETELEMCARREFOUR -> AcquirerNetworkCode.CETELEMCARREFOUR
         // LEADER and LEADER2 remain two results.
         SitefAcquirerNetworkCode.LEADER -> AcquirerNetworkCode.LEADER
         SitefAcquirerNetworkCode.CONSORCIOCREDICARDVENEZUELA -> AcquirerNetworkCode.CONSORCIOCREDICARDVENEZUELA
         SitefAcquirerNetworkCode.GAZINCRED -> AcquirerNetworkCode.GAZINCRED
         SitefAcquirerNetworkCode.TELENET -> AcquirerNetworkCode.TELENET
         SitefAcquirerNetworkCode.CHEQUEPRE -> AcquirerNetworkCode.CHEQUEPRE
         SitefAcquirerNetworkCode.TOTAL -> AcquirerNetworkCode.TOTAL
         SitefAcquirerNetworkCode.CONSORCIOAMEXVENEZUELA -> AcquirerNetworkCode.CONSORCIOAMEXVENEZUELA
         SitefAcquirerNetworkCode.GAX -> AcquirerNetworkCode.GAX
         SitefAcquirerNetworkCode.PERALTA -> AcquirerNetworkCode.PERALTA
         SitefAcquirerNetworkCode.SERVIDORPAGAMENTO -> AcquirerNetworkCode.SERVIDORPAGAMENTO
         // BANESE and BANESEVOUCHER remain two results.
         SitefAcquirerNetworkCode.BANESE -> AcquirerNetworkCode.BANESE
         SitefAcquirerNetworkCode.CDLPOA -> AcquirerNetworkCode.CDLPOA
         SitefAcquirerNetworkCode.BIGCARD -> AcquirerNetworkCode.BIGCARD
         SitefAcquirerNetworkCode.DTRANSFER -> AcquirerNetworkCode.DTRANSFER
         SitefAcquirerNetworkCode.VIAVAREJO -> AcquirerNetworkCode.VIAVAREJO
         SitefAcquirerNetworkCode.SUPERCARD -> AcquirerNetworkCode.SUPERCARD
         SitefAcquirerNetworkCode.BANCOPOTTENCIAL -> AcquirerNetworkCode.BANCOPOTTENCIAL
         SitefAcquirerNetworkCode.SOPHUS -> AcquirerNetworkCode.SOPHUS
         // MARISA2 keeps its numbered name in the target; PRESENTEMARISA and MARISASAXSYSIN are
         // likewise separate.
         SitefAcquirerNetworkCode.MARISA2 -> AcquirerNetworkCode.MARISA2
         SitefAcquirerNetworkCode.MAXICRED -> AcquirerNetworkCode.MAXICRED
         SitefAcquirerNetworkCode.SASNT -> AcquirerNetworkCode.SASNT
         // LEADER2 keeps its own constant, which differs from how SICREDI2 is handled above.
         SitefAcquirerNetworkCode.LEADER2 -> AcquirerNetworkCode.LEADER2
         SitefAcquirerNetworkCode.SOMAR -> AcquirerNetworkCode.SOMAR
         SitefAcquirerNetworkCode.CETELEMAURA -> AcquirerNetworkCode.CETELEMAURA
         SitefAcquirerNetworkCode.BANCOPROVINCIAL -> AcquirerNetworkCode.BANCOPROVINCIAL
         SitefAcquirerNetworkCode.CISA -> AcquirerNetworkCode.CISA
         SitefAcquirerNetworkCode.TRNCENTRE -> AcquirerNetworkCode.TRNCENTRE
         SitefAcquirerNetworkCode.ACPRD -> AcquirerNetworkCode.ACPRD
         SitefAcquirerNetworkCode.CARDCO -> AcquirerNetworkCode.CARDCO
         SitefAcquirerNetworkCode.CHECKCHECK -> AcquirerNetworkCode.CHECKCHECK
         SitefAcquirerNetworkCode.CADASA -> AcquirerNetworkCode.CADASA
         SitefAcquirerNetworkCode.PRIVATEBRADESCO -> AcquirerNetworkCode.PRIVATEBRADESCO
         SitefAcquirerNetworkCode.CREDMAIS -> AcquirerNetworkCode.CREDMAIS
         SitefAcquirerNetworkCode.GWCEL -> AcquirerNetworkCode.GWCEL
         // CHECKEXPRESS2 maps to its own constant rather than to CHECKEXPRESS.
         SitefAcquirerNetworkCode.CHECKEXPRESS2 -> AcquirerNetworkCode.CHECKEXPRESS2
         SitefAcquirerNetworkCode.USECRED -> AcquirerNetworkCode.USECRED
         SitefAcquirerNetworkCode.SERVVOUCHER -> AcquirerNetworkCode.SERVVOUCHER
         SitefAcquirerNetworkCode.TREDENEXX -> AcquirerNetworkCode.TREDENEXX
         SitefAcquirerNetworkCode.BONUSPRESENTECARREFOUR -> AcquirerNetworkCode.BONUSPRESENTECARREFOUR
         SitefAcquirerNetworkCode.CREDISHOP -> AcquirerNetworkCode.CREDISHOP
         SitefAcquirerNetworkCode.ESTAPAR -> AcquirerNetworkCode.ESTAPAR
         // BANCOIBI, IBIMEXICO and CAAUTOMACAOIBI each have a separate target.
         SitefAcquirerNetworkCode.BANCOIBI -> AcquirerNetworkCode.BANCOIBI
         SitefAcquirerNetworkCode.WORKERCARD -> AcquirerNetworkCode.WORKERCARD
         SitefAcquirerNetworkCode.TELECHEQUE -> AcquirerNetworkCode.TELECHEQUE
         SitefAcquirerNetworkCode.OBOE -> AcquirerNetworkCode.OBOE
         SitefAcquirerNetworkCode.PROTEGE -> AcquirerNetworkCode.PROTEGE
         SitefAcquirerNetworkCode.SERASACARDS -> AcquirerNetworkCode.SERASACARDS
         SitefAcquirerNetworkCode.HOTCARD -> AcquirerNetworkCode.HOTCARD
         SitefAcquirerNetworkCode.BANCOPANAMERICANO -> AcquirerNetworkCode.BANCOPANAMERICANO
         SitefAcquirerNetworkCode.BANCOMERCANTIL -> AcquirerNetworkCode.BANCOMERCANTIL
         SitefAcquirerNetworkCode.SPTRANS -> AcquirerNetworkCode.SPTRANS
         SitefAcquirerNetworkCode.PRESENTEMARISA -> AcquirerNetworkCode.PRESENTEMARISA
         SitefAcquirerNetworkCode.COOPLIFE -> AcquirerNetworkCode.COOPLIFE
         SitefAcquirerNetworkCode.GCARD -> AcquirerNetworkCode.GCARD
         SitefAcquirerNetworkCode.TCREDIT -> AcquirerNetworkCode.TCREDIT
         SitefAcquirerNetworkCode.SISCRED -> AcquirerNetworkCode.SISCRED
         SitefAcquirerNetworkCode.FOXWINCARDS -> AcquirerNetworkCode.FOXWINCARDS
         SitefAcquirerNetworkCode.CONVCARD -> AcquirerNetworkCode.CONVCARD
         SitefAcquirerNetworkCode.VOUCHER -> AcquirerNetworkCode.VOUCHER
         SitefAcquirerNetworkCode.EXPANDCARDS -> AcquirerNetworkCode.EXPANDCARDS
         SitefAcquirerNetworkCode.ULTRAGAZ -> AcquirerNetworkCode.ULTRAGAZ
         SitefAcquirerNetworkCode.QUALICARD -> AcquirerNetworkCode.QUALICARD
         SitefAcquirerNetworkCode.HSBCUK -> AcquirerNetworkCode.HSBCUK
         SitefAcquirerNetworkCode.SQCF -> AcquirerNetworkCode.SQCF
         SitefAcquirerNetworkCode.INTELLISYS -> AcquirerNetworkCode.INTELLISYS
         SitefAcquirerNetworkCode.ACCREDITO -> AcquirerNetworkCode.ACCREDITO
         SitefAcquirerNetworkCode.MINASCRED -> AcquirerNetworkCode.MINASCRED
         SitefAcquirerNetworkCode.FARMACIAPOPULAR -> AcquirerNetworkCode.FARMACIAPOPULAR
         SitefAcquirerNetworkCode.FIDELIDADEMAIS -> AcquirerNetworkCode.FIDELIDADEMAIS
         SitefAcquirerNetworkCode.ITAUSHOPLINE -> AcquirerNetworkCode.ITAUSHOPLINE
         SitefAcquirerNetworkCode.FORTCARD -> AcquirerNetworkCode.FORTCARD
         SitefAcquirerNetworkCode.INTERFARMACIA -> AcquirerNetworkCode.INTERFARMACIA
         SitefAcquirerNetworkCode.VALECON -> AcquirerNetworkCode.VALECON
         SitefAcquirerNetworkCode.CARTAOEVANGELICO -> AcquirerNetworkCode.CARTAOEVANGELICO
         SitefAcquirerNetworkCode.VEGASCARD -> AcquirerNetworkCode.VEGASCARD
         SitefAcquirerNetworkCode.SCCARD -> AcquirerNetworkCode.SCCARD
         SitefAcquirerNetworkCode.FACILCARD -> AcquirerNetworkCode.FACILCARD
         SitefAcquirerNetworkCode.FIDELIZE -> AcquirerNetworkCode.FIDELIZE
         SitefAcquirerNetworkCode.FINAMAX -> AcquirerNetworkCode.FINAMAX
         SitefAcquirerNetworkCode.BANCOGE -> AcquirerNetworkCode.BANCOGE
         SitefAcquirerNetworkCode.UNIK -> AcquirerNetworkCode.UNIK
         SitefAcquirerNetworkCode.CSUCARREFOUR -> AcquirerNetworkCode.CSUCARREFOUR
         SitefAcquirerNetworkCode.SOMARCARD -> AcquirerNetworkCode.SOMARCARD
         SitefAcquirerNetworkCode.OMNION -> AcquirerNetworkCode.OMNION
         SitefAcquirerNetworkCode.CONDOR -> AcquirerNetworkCode.CONDOR
         // STANDBYDUP keeps its own target, distinct from the STANDBY branch.
         SitefAcquirerNetworkCode.STANDBYDUP -> AcquirerNetworkCode.STANDBYDUP
         SitefAcquirerNetworkCode.BPAGBOLDCRON -> AcquirerNetworkCode.BPAGBOLDCRON
         SitefAcquirerNetworkCode.MARISASAXSYSIN -> AcquirerNetworkCode.MARISASAXSYSIN
         SitefAcquirerNetworkCode.STARFICHE -> AcquirerNetworkCode.STARFICHE
         SitefAcquirerNetworkCode.ACESEGUROS -> AcquirerNetworkCode.ACESEGUROS
         SitefAcquirerNetworkCode.TOPCARD -> AcquirerNetworkCode.TOPCARD
         SitefAcquirerNetworkCode.MAR -> AcquirerNetworkCode.MAR
         SitefAcquirerNetworkCode.PHARMASYSTEM -> AcquirerNetworkCode.PHARMASYSTEM
         SitefAcquirerNetworkCode.MARKETPAY -> AcquirerNetworkCode.MARKETPAY
         SitefAcquirerNetworkCode.ESCALENA -> AcquirerNetworkCode.ESCALENA
         SitefAcquirerNetworkCode.NSERVICOS -> AcquirerNetworkCode.NSERVICOS
         SitefAcquirerNetworkCode.CSFCARREFOUR -> AcquirerNetworkCode.CSFCARREFOUR
         SitefAcquirerNetworkCode.ATP -> AcquirerNetworkCode.ATP
         SitefAcquirerNetworkCode.AVST -> AcquirerNetworkCode.AVST
         // AMEXEMV is not folded into AMEX; a check for the AMEX network has to name both
         // constants if both should match.
         SitefAcquirerNetworkCode.AMEXEMV -> AcquirerNetworkCode.AMEXEMV
         SitefAcquirerNetworkCode.COMPREMAX -> AcquirerNetworkCode.COMPREMAX
         SitefAcquirerNetworkCode.SEICON -> AcquirerNetworkCode.SEICON
         SitefAcquirerNetworkCode.SERASAAUTORIZCREDITO -> AcquirerNetworkCode.SERASAAUTORIZCREDITO
         // SMARTN passes through as its own constant, separate from SMARTNET and SMARTNETEMV.
         SitefAcquirerNetworkCode.SMARTN -> AcquirerNetworkCode.SMARTN
         SitefAcquirerNetworkCode.PLATCO -> AcquirerNetworkCode.PLATCO
         SitefAcquirerNetworkCode.SMARTNETEMV -> AcquirerNetworkCode.SMARTNETEMV
         SitefAcquirerNetworkCode.PROSAMEXICO -> AcquirerNetworkCode.PROSAMEXICO
         SitefAcquirerNetworkCode.PEELA -> AcquirerNetworkCode.PEELA
         SitefAcquirerNetworkCode.NUTRIK -> AcquirerNetworkCode.NUTRIK
         SitefAcquirerNetworkCode.GOLDENFARMAPBM -> AcquirerNetworkCode.GOLDENFARMAPBM
         SitefAcquirerNetworkCode.BANESTIK -> AcquirerNetworkCode.BANESTIK
         // VISAARG passes through under its own name, so only the two VISANET constants reach
         // CIELO; VISAPASSFIRST also keeps its own name.
         SitefAcquirerNetworkCode.VISAARG -> AcquirerNetworkCode.VISAARG
         SitefAcquirerNetworkCode.AMEXARG -> AcquirerNetworkCode.AMEXARG
         SitefAcquirerNetworkCode.POSNETARG -> AcquirerNetworkCode.POSNETARG
         SitefAcquirerNetworkCode.AMEXMEXICO -> AcquirerNetworkCode.AMEXMEXICO
         SitefAcquirerNetworkCode.ELETROZEMA -> AcquirerNetworkCode.ELETROZEMA
         SitefAcquirerNetworkCode.BARIGUI -> AcquirerNetworkCode.BARIGUI
         SitefAcquirerNetworkCode.SIMEC -> AcquirerNetworkCode.SIMEC
         SitefAcquirerNetworkCode.SGF -> AcquirerNetworkCode.SGF
         SitefAcquirerNetworkCode.HUG -> AcquirerNetworkCode.HUG
         SitefAcquirerNetworkCode.DDTOTAL -> AcquirerNetworkCode.DDTOTAL
         SitefAcquirerNetworkCode.CARTAOQUALIDADE -> AcquirerNetworkCode.CARTAOQUALIDADE
         SitefAcquirerNetworkCode.REDECONV -> AcquirerNetworkCode.REDECONV
         SitefAcquirerNetworkCode.NUTRICARD -> AcquirerNetworkCode.NUTRICARD
         // Each RAIZEN-suffixed input, here and in LTMRAIZEN, ITSRAIZEN and SEMPARARRAIZEN, has
         // its own target with no grouping.
         SitefAcquirerNetworkCode.PREMIACOESRAIZEN -> AcquirerNetworkCode.PREMIACOESRAIZEN
         SitefAcquirerNetworkCode.TROCOSOLIDARIO -> AcquirerNetworkCode.TROCOSOLIDARIO
         SitefAcquirerNetworkCode.AMBEVSOCIOTORCEDOR -> AcquirerNetworkCode.AMBEVSOCIOTORCEDOR
         SitefAcquirerNetworkCode.SEMPRE -> AcquirerNetworkCode.SEMPRE
         SitefAcquirerNetworkCode.COCIPA -> AcquirerNetworkCode.COCIPA
         SitefAcquirerNetworkCode.IBIMEXICO -> AcquirerNetworkCode.IBIMEXICO
         SitefAcquirerNetworkCode.SIANET -> AcquirerNetworkCode.SIANET
         SitefAcquirerNetworkCode.SGCARDS -> AcquirerNetworkCode.SGCARDS
         SitefAcquirerNetworkCode.CIAGROUP -> AcquirerNetworkCode.CIAGROUP
         SitefAcquirerNetworkCode.FILLIP -> AcquirerNetworkCode.FILLIP
         SitefAcquirerNetworkCode.CONDUCTOR -> AcquirerNetworkCode.CONDUCTOR
         SitefAcquirerNetworkCode.LTMRAIZEN -> AcquirerNetworkCode.LTMRAIZEN
         SitefAcquirerNetworkCode.INCOMM -> AcquirerNetworkCode.INCOMM
         SitefAcquirerNetworkCode.VISAPASSFIRST -> AcquirerNetworkCode.VISAPASSFIRST
         SitefAcquirerNetworkCode.CENCOSUD -> AcquirerNetworkCode.CENCOSUD
         SitefAcquirerNetworkCode.HIPERLIFE -> AcquirerNetworkCode.HIPERLIFE
         SitefAcquirerNetworkCode.SITPOS -> AcquirerNetworkCode.SITPOS
         SitefAcquirerNetworkCode.AGT -> AcquirerNetworkCode.AGT
         SitefAcquirerNetworkCode.MIRA -> AcquirerNetworkCode.MIRA
         // AMBEV2SOCIOTORCEDOR stays separate from AMBEVSOCIOTORCEDOR.
         SitefAcquirerNetworkCode.AMBEV2SOCIOTORCEDOR -> AcquirerNetworkCode.AMBEV2SOCIOTORCEDOR
         SitefAcquirerNetworkCode.JGV -> AcquirerNetworkCode.JGV
         SitefAcquirerNetworkCode.CREDSAT -> AcquirerNetworkCode.CREDSAT
         SitefAcquirerNetworkCode.BRAZILIANCARD -> AcquirerNetworkCode.BRAZILIANCARD
         SitefAcquirerNetworkCode.RIACHUELO -> AcquirerNetworkCode.RIACHUELO
         SitefAcquirerNetworkCode.ITSRAIZEN -> AcquirerNetworkCode.ITSRAIZEN
         SitefAcquirerNetworkCode.SIMCRED -> AcquirerNetworkCode.SIMCRED
         SitefAcquirerNetworkCode.BANCREDCARD -> AcquirerNetworkCode.BANCREDCARD
         SitefAcquirerNetworkCode.SOFTCARD -> AcquirerNetworkCode.SOFTCARD
         SitefAcquirerNetworkCode.CAAUTOMACAOIBI -> AcquirerNetworkCode.CAAUTOMACAOIBI
         SitefAcquirerNetworkCode.CAPARCERIASBRADESCARD -> AcquirerNetworkCode.CAPARCERIASBRADESCARD
         SitefAcquirerNetworkCode.OGLOBA -> AcquirerNetworkCode.OGLOBA
         SitefAcquirerNetworkCode.BANESEVOUCHER -> AcquirerNetworkCode.BANESEVOUCHER
         SitefAcquirerNetworkCode.RAPP -> AcquirerNetworkCode.RAPP
         SitefAcquirerNetworkCode.MONITORAPOS -> AcquirerNetworkCode.MONITORAPOS
         SitefAcquirerNetworkCode.ADIANTI -> AcquirerNetworkCode.ADIANTI
         SitefAcquirerNetworkCode.ICATU2 -> AcquirerNetworkCode.ICATU2
         SitefAcquirerNetworkCode.FARMASEG -> AcquirerNetworkCode.FARMASEG
         SitefAcquirerNetworkCode.SEMPARARRAIZEN -> AcquirerNetworkCode.SEMPARARRAIZEN
         // PBMGLOBAL already carries the PBM prefix and passes through unchanged, unlike the three
         // renamed PBM branches above.
         SitefAcquirerNetworkCode.PBMGLOBAL -> AcquirerNetworkCode.PBMGLOBAL
         SitefAcquirerNetworkCode.PAYSMART -> AcquirerNetworkCode.PAYSMART
         SitefAcquirerNetworkCode.ONEBOX -> AcquirerNetworkCode.ONEBOX
         SitefAcquirerNetworkCode.CARTO -> AcquirerNetworkCode.CARTO
         SitefAcquirerNetworkCode.WAYUP -> AcquirerNetworkCode.WAYUP
         SitefAcquirerNetworkCode.SAFRA -> AcquirerNetworkCode.SAFRA
         SitefAcquirerNetworkCode.SIPAG -> AcquirerNetworkCode.SIPAG
         SitefAcquirerNetworkCode.CAIXAPAGAMENTOSAZULZINHA -> AcquirerNetworkCode.CAIXAPAGAMENTOSAZULZINHA
         SitefAcquirerNetworkCode.AFINS -> AcquirerNetworkCode.AFINS
         // BOD and BODDEBITO close the list as two distinct results, and BODDEBITO is not merged
         // into BOD.
         SitefAcquirerNetworkCode.BOD -> AcquirerNetworkCode.BOD
         SitefAcquirerNetworkCode.BODDEBITO -> AcquirerNetworkCode.BODDEBITO
      }
   }
}
